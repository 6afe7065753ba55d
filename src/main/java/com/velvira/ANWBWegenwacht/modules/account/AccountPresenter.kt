/*
 * Chooses what the account screen shows from the repository's session state: an authorized session
 * opens the MyAnwb fragment, otherwise login appears when online or a no-connection dialog when
 * not. The check runs on resume or on an SSO change while active, only when a refresh is pending.
 * After logout, an unauthorized session closes the view instead.
 */
package com.velvira.ANWBWegenwacht.modules.account

import app.auth3.SessionState
import com.velvira.ANWBWegenwacht.application.reporting.analytics.Analytics
import com.velvira.ANWBWegenwacht.data.Repository
import app.network.InternetChecker

class AccountPresenter(
    val accountView: AccountView,
    private val networkConnectivityCheck: InternetChecker,
    private val repository: Repository,
    private val analytics: Analytics
) {

    /**
     * Set when login opens, so the next authorized check logs one analytics event and then clears
     * it.
     */
    private var shouldTrackLogIn = false
    private var isViewActive = false
    private var isLoggedIn = false
    /**
     * Never cleared by this class, so after a logout every unauthorized check closes the view.
     */
    private var logoutInProgress = false

    private var shouldRefreshMemberData = false

    init {
        shouldRefreshMemberData = true
    }

    private fun initUserStatus() {
        isLoggedIn = repository.getAccountStatus() is SessionState.Authorized
        // Once cleared, onResume skips the check until the next SSO change.
        shouldRefreshMemberData = false

        if (isLoggedIn) {
            accountView.startMyAnwbFragment()
            if (shouldTrackLogIn) {
                analytics.trackEvent(EVENT_LOGGED_IN_MIJNANWB)
                shouldTrackLogIn = false
            }
        } else {
            when (logoutInProgress) {
                false -> openLoginScreen()
                true -> accountView.close()
            }
        }
    }

    private fun openLoginScreen() {
        when (networkConnectivityCheck.hasInternet()) {
            true -> {
                shouldTrackLogIn = true
                accountView.displayLogIn()
            }
            false -> accountView.displayNoConnectionDialog()
        }
    }

    fun onSsoStatusChanged() {
        shouldRefreshMemberData = true
        // While paused, the pending flag stays set and onResume performs the check.
        if (isViewActive) {
            initUserStatus()
        }
    }

    fun onLogoutClicked() {
        repository.logOut()
        logoutInProgress = true
    }

    fun onCreate() {
        // Empty
    }

    fun onDestroy() {
        // Empty
    }

    fun onPause() {
        isViewActive = false
    }

    fun onResume() {
        isViewActive = true
        if (shouldRefreshMemberData) {
            initUserStatus()
        }
    }

    fun onBackButtonClicked() {
        accountView.close()
    }

    companion object {
        private const val EVENT_LOGGED_IN_MIJNANWB = "logged_in_mijnanwb"
    }
}
