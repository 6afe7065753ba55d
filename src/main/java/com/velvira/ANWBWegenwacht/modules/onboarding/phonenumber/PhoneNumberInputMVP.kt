/*
 * Contract for the phone number screen: the view exposes field and error display, the presenter
 * handles events.
 */
package com.velvira.ANWBWegenwacht.modules.onboarding.phonenumber

interface PhoneNumberInputMVP {
    interface View {
        var phoneNumber: String
        fun hideErrorMessage()
        fun showErrorMessage()
        fun closeView()
        fun showKeyboard()
    }

    interface Presenter {
        fun onStart()
        fun onSaveClicked()
        fun onPhoneNumberChanged()
    }
}
