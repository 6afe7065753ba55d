/*
 * Runs the onboarding tour: it chooses the pages, tracks the visible one and turns button clicks,
 * resumes and results from other screens into view navigation, repository updates and analytics
 * events. currentPage changes only in onPageSelected, and both button handlers branch on it. A
 * LOGIN click sets a repository flag that onResume checks before it reads the account state.
 */
package com.velvira.ANWBWegenwacht.modules.onboarding

import app.auth3.SessionState
import com.velvira.ANWBWegenwacht.application.reporting.analytics.Analytics
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.modules.onboarding.helpers.OnboardingTourPage

class OnboardingTourPresenter(
    val view: OnboardingTourMVP.View,
    val repository: Repository,
    val analytics: Analytics,
    private val isLoggedIn: Boolean,
) :
    OnboardingTourMVP.Presenter {

    // A logged-in user does not need the login page
    override val pages: List<OnboardingTourPage> = if (isLoggedIn) {
        // Follows the enum's declaration order, so a logged-in user gets WELCOME, PHONENUMBER and
        // LOCATION, and everyone else also gets LOGIN as the last page.
        OnboardingTourPage.values().toMutableList() - OnboardingTourPage.LOGIN
    } else {
        OnboardingTourPage.values().toMutableList()
    }

    private var currentPage: OnboardingTourPage = pages.first()

    /**
     * Only an authorized session leaves the tour for home; any other state keeps the user on the
     * login page.
     */
    private fun onLoginResult() {
        val loginStatus = repository.accountStatus
        when (loginStatus) {
            is SessionState.Authorized -> {
                analytics.trackEvent("logged_in_onboarding")
                view.navigateToHome()
                return
            }
            else -> Unit
        }
    }

    /**
     * Reports at most once, because clearing isFirstStartUp stops it on later starts; a logged-out
     * start leaves the flag set.
     */
    private fun reportLoggedInOnFirstStartup() {
        if (isLoggedIn && repository.isFirstStartUp) {
            analytics.trackEvent("logged_in_first_startup")
            repository.isFirstStartUp = false
        }
    }

    override fun onActionButtonClicked() {
        when (currentPage) {
            OnboardingTourPage.WELCOME -> view.navigateToNextPage()
            OnboardingTourPage.PHONENUMBER -> view.navigateToPhoneNumberInput()
            OnboardingTourPage.LOCATION -> view.requestLocationPermission()
            OnboardingTourPage.LOGIN -> {
                repository.setOpenLoginFromOnboarding()
                view.navigateToLogin()
            }
        }
    }

    override fun onPageSelected(page: OnboardingTourPage) {
        currentPage = page
        // WELCOME has no skip text, so the old label stays but its skip button is hidden below.
        page.skipButtonText?.let {
            view.setSkipButtonText(it)
        }
        view.setActionButtonText(page.actionButtonText)
        view.setActionButtonStyle(page.actionButtonStyle)
        if (page.shouldShowSkipButton) {
            view.showSkipButton()
        } else {
            view.hideSkipButton()
        }
    }

    override fun onResume() {
        if (repository.isLoginOpenedFromOnboarding && currentPage == OnboardingTourPage.LOGIN) {
            onLoginResult()
        }
    }

    override fun onSkipButtonClicked() {
        when (currentPage) {
            OnboardingTourPage.WELCOME -> view.navigateToNextPage()
            // Without the login page LOCATION is the last page for a logged-in user, so skipping
            // ends the tour.
            OnboardingTourPage.LOCATION -> if (isLoggedIn) {
                view.navigateToHome()
            } else {
                view.navigateToNextPage()
            }
            OnboardingTourPage.LOGIN -> view.navigateToHome()
            OnboardingTourPage.PHONENUMBER -> view.navigateToNextPage()
        }
    }

    /**
     * Advances whatever the user chose in the permission request.
     */
    override fun onLocationPermissionRequested() {
        view.navigateToNextPage()
    }

    override fun onPhoneNumberResult() {
        // A blank stored number leaves the tour on the current page.
        if (!repository.phoneNumber.isBlank()) {
            view.navigateToNextPage()
        }
    }

    override fun onStart() {
        reportLoggedInOnFirstStartup()
    }
}
