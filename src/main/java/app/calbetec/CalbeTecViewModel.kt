/*
 * Drives the login screen, from a tap through a connectivity check, an optional migration or a
 * browser authorization, to handling the authorization result. State lives in private
 * MutableStateFlows exposed read-only: the intent to launch, the error to show and a loading flag,
 * while finishedWithSuccess combines authorization status with a reset flag. The UI calls
 * onLoginClicked or startLogin, launches intentFlow's intent, passes the result to
 * onAuthorizationResponse, then calls clearIntent and dismissAuthResult once it has consumed those
 * values. Analytics events are reported at each step.
 */
package app.calbetec

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.EventKey
import app.analytics.reportEvent
import app.analytics.reportEventWithParameters
import app.auth2.AuthManager
import app.auth2.MigrationManager
import app.auth2.analyticsErrorMessage
import app.auth3.LoginError
import app.feedback.Feedback
import app.network.InternetChecker
import auth4.IsAuthorizedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

class CalbeTecViewModel(
    private val loginConfig: Feedback,
    private val authManager: AuthManager,
    private val isAuthorizedUseCase: IsAuthorizedUseCase,
    private val hasInternetUseCase: InternetChecker,
    private val migrationManager: MigrationManager,
    private val analyticsService: AnalyticsTracker,
) : ViewModel() {
    /**
     * Starts false and only resetLoginState sets it true, which lets finishedWithSuccess emit
     * false while not authorized; nothing shown sets it back to false.
     */
    @Suppress("PropertyName") private val loginInProgress = MutableStateFlow(false)

    // Emits true once authorized, false after the login flow was reset without authorization.
    val finishedWithSuccess: Flow<Boolean> =
        combineTransform(isAuthorizedUseCase.observeIsAuthorized(), loginInProgress) { isAuthorized, inProgress ->
            when {
                // Authorization wins over the reset flag; with both values false nothing is
                // emitted, so collectors keep waiting.
                isAuthorized -> emit(true)
                inProgress -> emit(false)
            }
        }

    /**
     * Holds the intent until clearIntent, so it stays readable until the UI clears it.
     */
    @Suppress("PropertyName") private val intentState = MutableStateFlow<Intent?>(null)
    val intentFlow: StateFlow<Intent?> = intentState

    /**
     * Null means there is no error to show.
     */
    @Suppress("PropertyName") private val authResultState = MutableStateFlow<LoginError?>(null)
    val authResultFlow: StateFlow<LoginError?> = authResultState

    @Suppress("PropertyName") private val isLoadingState = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = isLoadingState
    /**
     * Returns to idle: stops loading, clears any error and arms finishedWithSuccess to emit false
     * unless authorized.
     */
    private fun resetLoginState() {
        loginInProgress.value = true
        isLoadingState.value = false
        authResultState.value = null
    }

    override fun onCleared() {
        super.onCleared()
        authManager.disposeService()
    }

    fun dismissAuthResult() {
        authResultState.value = null
        // Dismissing the error also ends the attempt, so finishedWithSuccess emits false when not
        // authorized.
        resetLoginState()
    }

    fun onLoginClicked() {
        // Ignores taps while a login is loading; the tap event is reported only for taps that
        // start a login.
        if (isLoadingFlow.value) return
        analyticsService.reportEvent(AnalyticsEvent.MyAnwbTapLogin)
        startLogin()
    }

    fun onAuthorizationResponse(
        authorizationResponse: AuthorizationResponse?,
        authorizationException: AuthorizationException?,
    ) = viewModelScope.launch {
        // The success event needs a response and no exception, but both values go to
        // handleAuthorizationResponse either way; a failure reaches the catch below only if it
        // throws AuthorizationException.
        if (authorizationResponse != null && authorizationException == null) {
            analyticsService.reportEvent(AnalyticsEvent.LoginAuthorizationSuccess)
        }
        try {
            authManager.handleAuthorizationResponse(authorizationResponse, authorizationException)
            isLoadingState.value = false

            analyticsService.reportEvent(AnalyticsEvent.LoginCodeExchangeSuccess)

            analyticsService.reportEvent(AnalyticsEvent.LoginSuccess)
        } catch (exception: AuthorizationException) {
            // A user cancel resets quietly with no error; any other code is logged and shown as a
            // login error.
            when (exception.code) {
                AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code -> {
                    analyticsService.reportEvent(AnalyticsEvent.LoginCanceled)
                    resetLoginState()
                }

                else -> {
                    logging.facade.LogFacade.error(exception, null)
                    handleLoginError(exception)
                }
            }
        }
    }

    fun startLogin() = viewModelScope.launch {
        // Already authorized: nothing happens and loading is never set.
        if (isAuthorizedUseCase.isAuthorized()) return@launch
        isLoadingState.value = true
        analyticsService.reportEvent(AnalyticsEvent.LoginStart)

        // Offline: Accepted resets quietly, while Rejected or Dismissed show a NETWORK_ERROR and
        // stop loading.
        if (!hasInternetUseCase.hasInternet()) {
            analyticsService.reportEventWithParameters(AnalyticsEvent.LoginFailed,
                EventKey.ErrorMessage.toPair("No internet"),
            )

            when (this@CalbeTecViewModel.loginConfig) {
                Feedback.Accepted -> {
                    resetLoginState()
                }

                Feedback.Rejected, Feedback.Dismissed -> {
                    handleLoginError(AuthorizationException.GeneralErrors.NETWORK_ERROR)
                }
            }
            return@launch
        }

        // Dismissed goes straight to authorization; a Resolved value tries migration first. For
        // example, Accepted with no possible migration ends idle without launching anything, while
        // Rejected then launches authorization.
        when (this@CalbeTecViewModel.loginConfig) {
            Feedback.Dismissed -> {
                startAuthorization()
            }

            is Feedback.Resolved -> {
                if (!attemptMigration()) {
                    // The cast holds because this branch already matched Feedback.Resolved.
                    when (this@CalbeTecViewModel.loginConfig as Feedback.Resolved) {
                        Feedback.Accepted -> resetLoginState()
                        Feedback.Rejected -> startAuthorization()
                    }
                }
            }
        }
    }

    private suspend fun startAuthorization() {
        try {
            // Loading stays true until onAuthorizationResponse or an error ends it.
            intentState.value = authManager.getAuthorizationIntent()
        } catch (exception: AuthorizationException) {
            logging.facade.LogFacade.error(exception, null)
            handleLoginError(exception)
        } catch (exception: ActivityNotFoundException) {
            logging.facade.LogFacade.error(exception, null)
            handleLoginError(exception)
        }
    }

    /**
     * Returns true only when migrate completes and the success events are reported; returns false
     * when migration is not possible or fails, and the failure is reported.
     */
    private suspend fun attemptMigration(): Boolean {
        if (!migrationManager.canMigrate()) {
            return false
        }

        analyticsService.reportEvent(AnalyticsEvent.CalbeTecMigrationStart)

        try {
            migrationManager.migrate()
        } catch (exception: AuthorizationException) {
            logging.facade.LogFacade.error(exception, null)

            analyticsService.reportEventWithParameters(AnalyticsEvent.CalbeTecMigrationFailed,
                exception.analyticsErrorMessage(),
            )

            return false
        }

        try {
            analyticsService.reportEvent(AnalyticsEvent.CalbeTecMigrationSuccess)

            analyticsService.reportEvent(AnalyticsEvent.LoginSuccess)

            isLoadingState.value = false
            return true
        } catch (exception: AuthorizationException) {
            logging.facade.LogFacade.error(exception, null)

            analyticsService.reportEventWithParameters(AnalyticsEvent.CalbeTecMigrationFailed,
                exception.analyticsErrorMessage(),
            )
        }

        return false
    }

    /**
     * Analytics gets analyticsErrorMessage for AuthorizationException and the message text
     * otherwise, which is "null" when the message is null; then it publishes the LoginError and
     * stops loading.
     */
    private fun handleLoginError(exception: Exception) {
        analyticsService.reportEventWithParameters(AnalyticsEvent.LoginFailed,
            when (exception) {
                is AuthorizationException -> exception.analyticsErrorMessage()
                else -> EventKey.ErrorMessage.toPair(exception.message.toString())
            },
        )

        authResultState.value = LoginError.fromException(exception)
        isLoadingState.value = false
    }

    fun clearIntent() {
        // Call after launching the intent so that a later read of intentFlow does not launch it
        // again.
        intentState.value = null
    }
}
