/*
 * Pairs an AppAuth state with how long its access token stays valid, or null.
 */
package app.auth

import net.openid.appauth.AuthState
import kotlin.time.Duration

data class AuthInfoWithTokenDuration(
    val authState: AuthState,
    val accessTokenValidFor: Duration?,
)
