/*
 * Mirrors the signed-in state into analytics. Building an instance starts a coroutine on the IO
 * dispatcher that collects the authorization flow. For each emitted Boolean it sets the user
 * property "is_logged_in_anwb" to "true" or "false".
 */
package auth2

import app.analytics.AnalyticsTracker
import auth4.IsAuthorizedUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AuthStateLogger(
    isAuthorizedUseCase: IsAuthorizedUseCase,
    analyticsService: AnalyticsTracker,
) {

    private class LoginStateCollector(
        private val analyticsService: AnalyticsTracker
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            logLoginState(value)
        }

        private suspend fun logLoginState(isLoggedIn: Boolean) {
            analyticsService.setUserProperty(
                "is_logged_in_anwb",
                isLoggedIn.toString(),
            )
        }
    }

    init {
        // Collection begins as soon as the instance is constructed, so callers need no further
        // call to start logging.
        CoroutineScope(Dispatchers.IO).launch {
            isAuthorizedUseCase.observeIsAuthorized().collect(LoginStateCollector(analyticsService))
        }
    }

    companion object
}
