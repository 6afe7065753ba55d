/*
 * Adds a bearer token from AuthStateRepository to every outgoing request before passing it down
 * the OkHttp chain. When no token is available the request is never sent. A locally built 400
 * response carrying AppAuth's client-error JSON is returned in its place.
 */
package auth3

import app.auth2.AuthStateRepository
import app.platform.BearerTokenHeader
import kotlinx.coroutines.runBlocking
import logging.facade.LogFacade
import net.openid.appauth.AuthorizationException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AppAuthInterceptor(private val authStateRepository: AuthStateRepository) : Interceptor {

    /**
     * Inside with, this is the JSON string of AppAuth's CLIENT_ERROR token request error, used as
     * the synthetic body.
     */
    private fun buildUnauthorizedResponse(chain: Interceptor.Chain) = with(AuthorizationException.TokenRequestErrors.CLIENT_ERROR.toJsonString()) {
        Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_2)
            .code(400)
            .message("")
            .body(this.toResponseBody())
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = getAccessToken() ?: run {
            LogFacade.error(null, "Failed to authenticate request: access token is not available for request:\n${chain.request()}.")
            return buildUnauthorizedResponse(chain)
        }
        val authRequestBuilder = chain.request().newBuilder()
        val authenticatedRequest = BearerTokenHeader
            .addBearerHeader(authRequestBuilder, accessToken)
            .build()
        return chain.proceed(authenticatedRequest)
    }

    /**
     * Blocks the interceptor thread until the suspending lookup returns, and a null result leads
     * intercept to the 400 path.
     */
    private fun getAccessToken() = runBlocking {
        authStateRepository.getAccessToken()
    }
}
