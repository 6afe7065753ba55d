/*
 * Validates and stores the phone number: onStart fills the field from the repository, a valid save
 * stores it and closes, an invalid one shows an error until the next edit.
 */
package com.velvira.ANWBWegenwacht.modules.onboarding.phonenumber

import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.data.helpers.isValidPhoneNumber

class PhoneNumberInputPresenter(
    val view: PhoneNumberInputMVP.View,
    val repository: Repository
) : PhoneNumberInputMVP.Presenter {

    override fun onSaveClicked() {
        val phoneNumber = view.phoneNumber
        if (phoneNumber.isValidPhoneNumber()) {
            repository.phoneNumber = phoneNumber
            view.closeView()
        } else {
            view.showErrorMessage()
        }
    }

    override fun onStart() {
        view.phoneNumber = repository.phoneNumber
        view.showKeyboard()
    }

    override fun onPhoneNumberChanged() {
        view.hideErrorMessage()
    }
}
