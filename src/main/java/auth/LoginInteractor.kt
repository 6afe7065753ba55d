/*
 * Logs a user in through the auth service, passing the environment's organization id and using the
 * calling package name as the user agent. It then hands the returned access token, refresh token
 * and expiry to the token responder and broadcasts "loggedIn" to that package.
 */
package auth

import environment.AppEnvironment
import broadcast.SsoBroadcast

class LoginInteractor(
    private val environment: AppEnvironment,
    private val anwbAuthService: AuthService,
    private val mAuthTokenResponder: AuthTokenResponder,
    private val mSsoBroadcast: SsoBroadcast,
) {
    suspend fun login(userId: String, password: String, callingPackageName: String) {
        val tokenResponse = anwbAuthService.login(
            userAgent = callingPackageName,
            userId = userId,
            password = password,
            organizationId = environment.organizationId,
        )

        mAuthTokenResponder.respond(tokenResponse.accessToken, tokenResponse.refreshToken, tokenResponse.expiresIn)
        // Sent only after respond returns, so if login or respond throws, no broadcast goes out.
        mSsoBroadcast.send(callingPackageName, "loggedIn")
    }
}
