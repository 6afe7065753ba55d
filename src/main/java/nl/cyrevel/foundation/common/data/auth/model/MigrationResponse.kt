/*
 * Holds a serializable migration reply that may carry a new refresh token, an error text or token
 * data, each null when absent. The nested token data becomes AppAuth response objects by binding
 * its values to a request the caller already has.
 */
package nl.cyrevel.foundation.common.data.auth.model

import kotlinx.serialization.Serializable
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

@Serializable
data class MigrationResponse(
    val newRefreshToken: String? = null,
    val error: String? = null,
    val authorizationResponse: MigrationAccessTokenResponse? = null
) {
    /**
     * No property here has a default, so kotlinx.serialization rejects input that lacks any of
     * them.
     */
    @Serializable
    data class MigrationAccessTokenResponse(
        val tokenType: String,
        val authorizationCode: String,
        val accessToken: String,
        val accessTokenExpirationTime: Long,
        val refreshToken: String,
        val idToken: String,
        val scope: String,
    ) {
        /**
         * The response is tied to the given request; the refresh token is not set on it.
         */
        fun toAuthorizationResponse(authorizationRequest: AuthorizationRequest) = AuthorizationResponse
            .Builder(authorizationRequest)
            .setAccessToken(accessToken)
            .setAccessTokenExpirationTime(accessTokenExpirationTime)
            .setTokenType(tokenType)
            .setAuthorizationCode(authorizationCode)
            .setScope(scope)
            .setIdToken(idToken)
            .build()

        /**
         * The refresh token is set here, but the authorization code is not.
         */
        fun toTokenResponse(tokenRequest: TokenRequest) = TokenResponse
            .Builder(tokenRequest)
            .setTokenType(tokenType)
            .setAccessToken(accessToken)
            .setAccessTokenExpirationTime(accessTokenExpirationTime)
            .setIdToken(idToken)
            .setRefreshToken(refreshToken)
            .setScope(scope)
            .build()
    }
}
