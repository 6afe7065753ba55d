package app.auth

import net.openid.appauth.AuthState
import wh.b_2

/**
 * accessTokenValidFor may be null, so callers must handle a missing value.
 */
data class AuthInfoWithTokenDuration(
    val authState: AuthState,
    val accessTokenValidFor: b_2?,
)
