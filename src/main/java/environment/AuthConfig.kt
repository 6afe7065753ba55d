package environment

import kotlinx.serialization.Serializable
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import nl.cyrevel.foundation.common.data.auth.model.Claim
import org.json.JSONObject
import android.net.Uri

/**
 * The app's OpenID client: its id and the redirect URI the sign-in provider returns to.
 */
@Serializable
data class AuthConfig(
    val clientId: String,
    val redirectUri: String,
) {
    /**
     * Authorization code request (AppAuth adds PKCE, state and nonce) that asks for the claims the
     * app reads from the id_token.
     */
    fun createAuthorizationRequest(configuration: AuthorizationServiceConfiguration): AuthorizationRequest =
        AuthorizationRequest.Builder(configuration, clientId, ResponseTypeValues.CODE, Uri.parse(redirectUri))
            .setScope("openid")
            .setClaims(JSONObject(Claim.toJsonObject().toString()))
            .build()
}
