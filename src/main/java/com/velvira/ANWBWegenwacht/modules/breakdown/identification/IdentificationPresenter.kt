/*
 * Decides which membership and phone numbers the identification screen shows, validates them and
 * stores valid values in the repository. On each resume it restores the stored phone number, then
 * either loads the membership number from the account through an Rx subscription when the session
 * is authorized, or restores a manually entered number. Two flags set by a login click are used up
 * on the next authorized resume, so the toast and analytics event fire once per login started
 * here. The pending membership subscription is disposed in onPause.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.identification

import android.view.View
import com.velvira.ANWBWegenwacht.application.reporting.analytics.Analytics
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.data.helpers.isValidMembershipNumber
import com.velvira.ANWBWegenwacht.data.helpers.isValidPhoneNumber
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager
import app.auth3.SessionState
import retrofit2.HttpException
import io.reactivex.disposables.Disposable

class IdentificationPresenter(
    val view: IdentificationMVP.View,
    val screenManager: ScreenManager,
    val repository: Repository,
    val analytics: Analytics,
    private val nonMemberString: String
) : IdentificationMVP.Presenter {

    /**
     * Holds the pending membership request so onPause can cancel it.
     */
    private var membershipDisposable: Disposable? = null

    /**
     * Set by onLoginClicked and reset in showLoggedInMessage, which runs only on the authorized
     * path.
     */
    private var loginCalledFromIdentification = false

    private var shouldTrackLogin = false

    /**
     * Clears the stored membership number and shows the warning, since the user is left with no
     * number.
     */
    private fun logOut() = with(repository) {
        clearMembershipNumber()
        logOut()

        view.showMembershipNumberWarning()
        view.showLoggedOut()
    }

    /**
     * Example: a 403 leads to onMembershipNumberLoaded(""), so the user stays logged in with the
     * no-member text; any other error logs out.
     */
    private fun onMembershipLoadingFailed(e: Throwable) {
        // A 403 response is treated as an account without a membership number
        if (e is HttpException && e.code() == 403) {
            onMembershipNumberLoaded("")
        } else {
            logOut()
        }
    }

    /**
     * A blank number is stored too, and the field then shows the no-member placeholder instead.
     */
    private fun onMembershipNumberLoaded(membershipNumber: String) {
        with(repository) { this.membershipNumber = membershipNumber }

        if (membershipNumber.isBlank().not()) {
            view.showMembershipNumber(membershipNumber)
        } else {
            view.showNoMember()
        }
        view.hideMembershipNumberWarning()

        view.showLoggedIn()
    }

    /**
     * Runs the same validation as on focus loss, so a stored invalid number shows its warning and
     * error again.
     */
    private fun restoreMembershipNumber() {
        val membershipNumber = repository.membershipNumber

        view.showMembershipNumber(membershipNumber)
        showMembershipNumberWarningAndOrErrorIfNeeded(membershipNumber)
    }

    private fun restorePhoneNumber() {
        val phoneNumber = repository.phoneNumber
        if (phoneNumber.isBlank().not()) {
            view.showPhoneNumber(phoneNumber)
        }
    }

    private fun retrieveMembershipNumber() {
        // doFinally hides the spinner on success, on error and on disposal.
        membershipDisposable = repository
            .membership
            .doFinally {
                view.hideMembershipLoading()
            }
            .subscribe(
                {
                    onMembershipNumberLoaded(it.membershipNumber)
                },
                {
                    onMembershipLoadingFailed(it)
                }
            )
    }

    private fun setMembershipNumber() {
        // The spinner shows first; the logged-out branch hides it again at once.
        view.showMembershipLoading()

        if (repository.accountStatus is SessionState.Authorized) {
            // Both calls use up their one-time flags before the asynchronous load starts.
            showLoggedInMessage()

            trackLogin()

            retrieveMembershipNumber()
        } else {
            view.hideMembershipLoading()

            view.showLoggedOut()
            restoreMembershipNumber()
        }
    }

    private fun showLoggedInMessage() {
        if (loginCalledFromIdentification) {
            view.showLoggedInMessage()
        }

        loginCalledFromIdentification = false
    }

    /**
     * Empty input shows only the warning, valid input hides it, and invalid input shows both. A
     * valid number does not clear the error; editing the text does.
     */
    private fun showMembershipNumberWarningAndOrErrorIfNeeded(inputMembershipNumber: String) {
        when {
            inputMembershipNumber.isNotEmpty() -> {
                if (inputMembershipNumber.isValidMembershipNumber()) {
                    view.hideMembershipNumberWarning()
                } else {
                    view.showMembershipNumberWarning()
                    view.showMembershipNumberError()
                }
            }

            else -> {
                view.showMembershipNumberWarning()
            }
        }
    }

    private fun trackLogin() {
        if (shouldTrackLogin) {
            analytics.trackEvent("logged_in_identification")
        }
        shouldTrackLogin = false
    }

    /**
     * If either check fails, nothing happens and no error is shown here; errors appear on focus
     * loss.
     */
    override fun onConfirmClicked() {
        val membershipNumber = view.membershipNumber
        val phoneNumber = view.phoneNumber

        if (isValidMembershipNumberInput(membershipNumber)
            && phoneNumber.isValidPhoneNumber()
        ) {
            view.navigateToSummary()
        }
    }

    override fun onLoginClicked() {
        loginCalledFromIdentification = true
        shouldTrackLogin = true
        view.showLoginScreen()
    }

    override fun onMembershipNumberFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            view.hideKeyboard(v)

            val inputMembershipNumber = view.membershipNumber
            showMembershipNumberWarningAndOrErrorIfNeeded(inputMembershipNumber)

            // Invalid input is not saved, so the repository keeps its last accepted value; empty
            // input clears it.
            if (inputMembershipNumber.isEmpty() || inputMembershipNumber.isValidMembershipNumber()) {
                repository.membershipNumber = inputMembershipNumber
            }
        }
    }

    override fun onPhoneNumberFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            view.hideKeyboard(v)

            val inputPhoneNumber = view.phoneNumber

            if (inputPhoneNumber.isValidPhoneNumber()) {
                repository.phoneNumber = inputPhoneNumber
            } else {
                view.showPhoneNumberError()
            }
        }
    }

    override fun onPause() {
        // A disposed load is not resumed, but the next onResume starts a new one.
        membershipDisposable?.dispose()
    }

    override fun onResume() {
        screenManager.setCurrentScreen(IdentificationActivity::class.java)

        restorePhoneNumber()
        setMembershipNumber()
    }

    override fun onLogoutClicked() = logOut()

    override fun onMembershipNumberTextChanged(input: String) =
        view.hideMembershipNumberError()

    override fun onPhoneNumberTextChanged(input: String) =
        view.hidePhoneNumberError()

    /**
     * Accepts an empty number, the no-member placeholder that showNoMember writes, or a
     * well-formed membership number.
     */
    private fun isValidMembershipNumberInput(input: String): Boolean =
        input.isEmpty() || input == nonMemberString || input.isValidMembershipNumber()

}
