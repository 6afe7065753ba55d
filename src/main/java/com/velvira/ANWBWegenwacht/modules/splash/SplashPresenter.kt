/*
 * Decides which screen follows the splash. On resume, a 500 ms timer triggers
 * navigateToNextScreen. Pausing clears the timer. The checks run in the view's lifecycle scope in
 * a fixed order: denied permissions lead to GDPR, then a single migration attempt, then onboarding
 * or home. The two flags carry state across repeated resumes, so migration is attempted once and
 * onboarding launches once.
 */
package com.velvira.ANWBWegenwacht.modules.splash

import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.generic.utils.TimerUtil
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.auth2.MigrationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.permission.PermissionManager
import app.auth3.SessionState

class SplashPresenter(
    val view: SplashMVP.View,
    private val permissionHelper: PermissionManager,
    val repository: Repository,
    private val timerUtil: TimerUtil,
    // Resolved from Koin when not supplied
    private val migrationManager: MigrationManager = object : KoinComponent {
        val value: MigrationManager by inject()
    }.value
) : SplashMVP.Presenter {

    // Set after the first migration launch, so the next resume skips migration even if canMigrate
    // still holds.
    private var migrationAttempted = false
    private var onBoardingLaunched = false

    // Holds the timer subscriptions so onPause can cancel them together.
    private val disposables = CompositeDisposable()

    companion object {
        private const val SPLASH_DELAY_MILLISECONDS = 500L
        private const val ONBOARDING_TIMER_MILLISECONDS = 3000L
    }

    override fun onPause() {
        // clear cancels pending timers but keeps the container usable for the next onResume.
        disposables.clear()
    }

    override fun onReturnFromGdpr() {
        navigateToNextScreen()
    }

    override fun onResume() {
        // Re-armed on every resume, so returning from GDPR or migration routes again after 500 ms.
        disposables.add(timerUtil.getTimer(SPLASH_DELAY_MILLISECONDS, TimeUnit.MILLISECONDS).subscribe {
            navigateToNextScreen()
        })
    }

    private fun navigateToNextScreen() {
        view.getLifecycleScope().launch {
            // Permissions come first: while any are denied, neither migration nor onboarding is
            // reached.
            if (permissionHelper.getDeniedNames().isNotEmpty()) {
                view.showGdpr()
                return@launch
            }
            if (migrationAttempted.not() && migrationManager.canMigrate()) {
                attemptMigration()
                return@launch
            }

            // Example: no denied permissions, migration already attempted and shouldShowOnboarding
            // true leads to prepareOnboarding; if the flag is false, home opens.
            if (repository.shouldShowOnboarding) {
                prepareOnboarding()
            } else {
                view.showHome()
            }
        }
    }

    private fun prepareOnboarding() {
        disposables.add(timerUtil.getTimer(ONBOARDING_TIMER_MILLISECONDS, TimeUnit.MILLISECONDS).subscribe {
            showOnboarding(false)
        })
        // Called right away with the real login state, reading Authorized as logged in.
        showOnboarding(repository.accountStatus is SessionState.Authorized)
    }

    private fun showOnboarding(isLoggedIn: Boolean) {
        // Guards against a second launch, for example when both the immediate call and the 3000 ms
        // timer reach here.
        if (onBoardingLaunched) {
            return
        }
        onBoardingLaunched = true
        // Cleared before launching, so later splashes go straight to home.
        repository.setShouldShowOnboarding(false)
        view.showOnboarding(isLoggedIn)
    }

    private fun attemptMigration() {
        view.attemptMigration()
        // Set after asking the view, so the flag marks the attempt as made whatever its outcome.
        migrationAttempted = true
    }
}
