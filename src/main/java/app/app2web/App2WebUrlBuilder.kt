package app2web

import android.net.Uri
import app.auth2.AuthStateRepository
import auth.AuthService
import environment.AppEnvironment
import nl.cyrevel.component.login.sso.app2web.App2WebApiException
import nl.cyrevel.component.login.sso.app2web.App2WebInvalidUrlException
import nl.cyrevel.component.login.sso.app2web.App2WebNotLoggedInException
import nl.cyrevel.foundation.modules.auth.data.EncryptTokenRequest

/**
 * Class responsible for building app-to-web URLs with authentication tokens.
 * @property authStateRepository The repository that provides access to authentication state
 * @property anwbAuthService The service used to encrypt tokens for secure transmission
 * @property environment The environment providing the API base URL and client id
 */
class App2WebUrlBuilder(
    private val authStateRepository: AuthStateRepository,
    private val anwbAuthService: AuthService,
    private val environment: AppEnvironment
) {
    /**
     * Creates an authenticated URL by adding an encrypted token and redirect parameters.
     * @param url The target URL to redirect to
     * @return A Uri with the authentication parameters added
     * @throws App2WebInvalidUrlException if the URL is not in the allowlist
     * @throws App2WebNotLoggedInException if there's no authentication token available
     * @throws App2WebApiException if the token encryption fails
     */
    suspend fun createAuthenticatedUrl(url: Uri): Uri {
        // The allowlist check runs first, so a disallowed URL never causes the access token to be
        // read or sent for encryption.
        if (!isAllowedUrl(url)) {
            throw App2WebInvalidUrlException(url)
        }
        val encryptedToken = getEncryptedToken()
        return buildAuthUrl(url, encryptedToken)
    }
    /**
     * Builds the final URL with query parameters for authentication and redirection.
     *
     * @param url The original target URL
     * @param encryptedToken The encrypted authentication token
     * @return The complete Uri with all authentication parameters
     */
    private fun buildAuthUrl(url: Uri, encryptedToken: String): Uri {
        return Uri.parse(environment.apiBaseUrl).buildUpon()
            .appendPath("v1")
            .appendPath("auth")
            .appendPath("openURL")
            .appendQueryParameter("token", encryptedToken)
            .appendQueryParameter("redirect_uri", url.toString())
            .appendQueryParameter("client_id", environment.clientId)
            .build()
    }

    /**
     * Retrieves the current authentication token and encrypts it for secure transmission.
     *
     * @return The encrypted token result
     * @throws App2WebNotLoggedInException if no access token is available
     * @throws App2WebApiException if encryption fails
     */
    private suspend fun getEncryptedToken(): String {
        // A null token is thrown outside the try, so it surfaces as App2WebNotLoggedInException
        // rather than being wrapped as an API error.
        val token = authStateRepository.getAccessToken()
            ?: throw App2WebNotLoggedInException()
        try {
            val encryptTokenRequest = EncryptTokenRequest(token, environment.clientId)
            val encryptTokenResult = anwbAuthService.encryptToken(encryptTokenRequest)
            return encryptTokenResult.encryptedToken
        } catch (e: Exception) {
            // Every exception from the encryption call is rethrown as App2WebApiException, with
            // the original kept as the cause.
            throw App2WebApiException(e)
        }
    }

    /**
     * Validates that the URL is in the list of allowed domains.
     *
     * @param url The URL to validate
     * @return true if the URL scheme is HTTPS and the host is club.example or one of its subdomains, false otherwise
     */
    fun isAllowedUrl(url: Uri): Boolean {
        val scheme = url.scheme
        val host = url.host
        // Only https passes. The host must equal club.example or end in ".club.example", with case
        // ignored. The leading dot rejects hosts like "otherclub.example", and a URL without a
        // host fails.
        return (scheme?.equals("https", ignoreCase = true) == true) &&
            (host != null && (host.equals("club.example", ignoreCase = true) || host.endsWith(".club.example", ignoreCase = true)))
    }
}
