package nl.cyrevel.foundation.common.data.auth.model

import kotlinx.serialization.Serializable
import net.openid.appauth.e_2
import net.openid.appauth.f_2
import net.openid.appauth.p_2
import net.openid.appauth.q_2

/**
 * Every field defaults to null, so a payload may carry any subset; absent keys decode as null.
 */
@Serializable
data class MigrationResponse(
    val newRefreshToken: String? = null,
    val error: String? = null,
    val authorizationResponse: MigrationAccessTokenResponse? = null
) {
    /**
     * No field has a default, so decoding fails when any key is missing.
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
         * refreshToken is not passed here; only toTokenResponse carries it.
         */
        fun toAuthorizationResponse(authorizationRequest: e_2) = f_2
            .b_2(authorizationRequest)
            .d(accessToken)
            .e(accessTokenExpirationTime)
            .n(tokenType)
            .h(authorizationCode)
            .j(scope)
            .i(idToken)
            .a()

        /**
         * authorizationCode is left out here, unlike in toAuthorizationResponse.
         */
        fun toTokenResponse(tokenRequest: p_2) = q_2
            .a_2(tokenRequest)
            .n(tokenType)
            .c(accessToken)
            .e(accessTokenExpirationTime)
            .h(idToken)
            .i(refreshToken)
            .k(scope)
            .a()
    }
}
