/*
 * Defines the contract between the identification screen and its presenter. The View side exposes
 * the current field text and commands to show or hide loading, errors, warnings and login state;
 * the Presenter side receives user and lifecycle events. The activity implements View, and
 * IdentificationPresenter implements Presenter while holding a View reference.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.identification

interface IdentificationMVP {

    interface Presenter {

        fun onConfirmClicked()

        fun onLoginClicked()

        fun onLogoutClicked()

        /**
         * v is the field whose focus changed; the presenter passes it back to hideKeyboard.
         */
        fun onMembershipNumberFocusChanged(v: android.view.View, hasFocus: Boolean)

        fun onMembershipNumberTextChanged(input: String)

        fun onPause()

        fun onPhoneNumberFocusChanged(v: android.view.View, hasFocus: Boolean)

        fun onPhoneNumberTextChanged(input: String)

        fun onResume()

    }

    interface View {

        /**
         * Current text of the field, read on demand rather than cached.
         */
        val membershipNumber: String

        val phoneNumber: String

        fun hideKeyboard(view: android.view.View)

        fun hideMembershipLoading()

        fun hideMembershipNumberError()

        fun hideMembershipNumberWarning()

        fun hidePhoneNumberError()

        fun navigateToSummary()

        fun showLoggedIn()

        fun showLoggedInMessage()

        fun showLoggedOut()

        fun showLoginScreen()

        fun showMembershipLoading()

        fun showMembershipNumber(number: String)

        fun showMembershipNumberError()

        fun showMembershipNumberWarning()

        fun showNoMember()

        fun showPhoneNumber(number: String)

        fun showPhoneNumberError()

    }

}
