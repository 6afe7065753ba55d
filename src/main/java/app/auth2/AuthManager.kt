/*
 * Runs the OAuth authorization-code flow in three stages. getAuthorizationIntent builds a browser
 * intent from the repository's service configuration and the app's request settings. The browser
 * result goes to handleAuthorizationResponse, which records it in the repository and then either
 * rethrows the error or trades the code for tokens. Success is decided by the repository's auth
 * state after the token result is stored, and then it is marked in app preferences. disposeService
 * releases the AuthorizationService, which every other method depends on.
 */
package app.auth2

import android.content.Intent
import app.network.AppStatePreferences
import environment.AuthConfig
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService

class AuthManager(
    private val authorizationService: AuthorizationService,
    private val authStateRepository: AuthStateRepository,
    private val authConfig: AuthConfig,
    private val appStatePreferences: AppStatePreferences,
) {

    /**
     * Stores the token result before checking it, so the repository also holds failed attempts.
     */
    private suspend fun exchangeTokens(authorizationResponse: AuthorizationResponse) {
        val (tokenResponse, tokenException) = authorizationService.performTokenRequest(authorizationResponse)
        authStateRepository.updateToken(tokenResponse, tokenException)
        with(authStateRepository.currentAuthState) {
            // The result is judged by the repository's state rather than by tokenResponse. When
            // that state is unauthorized, the token error is thrown, or a generic network error if
            // the request gave none.
            if (!isAuthorized) {
                throw tokenException
                    ?: AuthorizationException.fromTemplate(
                        AuthorizationException.GeneralErrors.NETWORK_ERROR,
                        Exception("Token exchange failed: AuthState not authorized after token request."),
                    )
            }
            // This runs only after the auth state is authorized, so a failed exchange never sets
            // the flag.
            appStatePreferences.setMigrationResult(true)
        }
    }

    suspend fun handleAuthorizationResponse(
        authorizationResponse: AuthorizationResponse?,
        authorizationException: AuthorizationException?,
    ) {
        // Both values are recorded before any check, so the stored state reflects errors as well
        // as successes.
        authStateRepository.updateAuthorization(authorizationResponse, authorizationException)

        if (authorizationException != null) {
            throw authorizationException
        }

        if (authorizationResponse != null) {
            exchangeTokens(authorizationResponse)
        } else {
            // Reached when both arguments are null.
            throw AuthorizationException.fromTemplate(
                AuthorizationException.GeneralErrors.NETWORK_ERROR,
                Exception("Either authorizationResponse or authorizationException should be non-null."),
            )
        }
    }

    suspend fun getAuthorizationIntent(): Intent {
        val serviceConfiguration = authStateRepository.getAuthorizationServiceConfiguration()
        val authorizationRequest = authConfig.createAuthorizationRequest(serviceConfiguration)
        return authorizationService.getAuthorizationRequestIntent(
            authorizationRequest,
            authorizationService.createCustomTabsIntent(authorizationRequest),
        )
    }

    fun disposeService() {
        authorizationService.dispose()
    }
}
