/*
 * Retries requests the server rejected, adding a fresh bearer token from AuthStateRepository. If
 * the rejected request already had an Authorization header, the repository is marked for refresh
 * before a token is fetched. The retry is dropped when no token comes back or the token equals the
 * rejected one.
 */
package auth3

import app.auth2.AuthStateRepository
import app.platform.BearerTokenHeader
import kotlinx.coroutines.runBlocking
import logging.facade.LogFacade
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AppAuthAuthenticator(private val authStateRepository: AuthStateRepository) : Authenticator {

    /**
     * Returning null makes OkHttp give up and hand the failed response to the caller, while a
     * request returned here is sent as the retry.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val authHeaderValue = response.request.headers.values("Authorization").firstOrNull()
        // Takes the last space-separated part, so "Bearer abc" gives "abc", and any header present
        // gives a non-null value.
        val previousAccessToken = authHeaderValue?.split(" ")?.lastOrNull()
        if (previousAccessToken != null) {
            LogFacade.error(null, "Failed to authenticate request: authorization header was already present in request. Forcing refresh of access token.")
            authStateRepository.setNeedsRefresh()
        }

        val accessToken = getAccessToken()
        val authRequestBuilder = when (accessToken) {
            null -> {
                LogFacade.error(null, "Failed to authenticate request: access token could not be retrieved from AuthManager for response:\n$response\nand route:\n$route.")
                return null
            }
            // A token equal to the one just rejected would fail again, so the retry stops here.
            previousAccessToken -> {
                LogFacade.error(null, "Failed to authenticate request: access token is identical to previously invalid access token. Unable to authenticate. Response:\n$response\nand route:\n$route.")
                return null
            }
            else -> response.request.newBuilder()
        }

        return BearerTokenHeader
            .addBearerHeader(authRequestBuilder, accessToken)
            .build()
    }

    /**
     * runBlocking holds OkHttp's thread until the suspending repository call returns.
     */
    private fun getAccessToken() = runBlocking {
        authStateRepository.getAccessToken()
    }
}
