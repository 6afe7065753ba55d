/*
 * Adapts AppAuth's callback APIs into suspend functions and configures its browser UI.
 * fetchServiceConfiguration and fetchAccessToken resume with an exception on failure.
 * performTokenRequest always resumes normally with the raw pair and leaves the checking to its
 * caller. fetchServiceConfiguration routes network access through ConnectionFactory.
 */
package app.auth2

import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.graphics.toArgb
import androidx.core.net.toUri
import app.analytics.EventKey
import app.theme.BrandColors
import logging.facade.LogFacade
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse
import org.json.JSONException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Builds the Custom Tab for the authorization page with a dark scheme, the brand green toolbar, no
 * title and a URL bar that hides on scroll.
 */
internal fun AuthorizationService.createCustomTabsIntent(
    authorizationRequest: AuthorizationRequest,
): CustomTabsIntent {
    return createCustomTabsIntentBuilder(authorizationRequest.configuration.authorizationEndpoint)
        .setShowTitle(false)
        .setColorScheme(CustomTabsIntent.COLOR_SCHEME_DARK)
        .setUrlBarHidingEnabled(true)
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(BrandColors.green.toArgb())
                .build(),
        )
        .build()
}

/**
 * Downloads the issuer's discovery document and suspends until AppAuth's callback resumes the
 * coroutine.
 */
internal suspend fun fetchServiceConfiguration(
    authIssuerUri: String,
): AuthorizationServiceConfiguration = suspendCoroutine { continuation ->
    AuthorizationServiceConfiguration.fetchFromUrl(
        authIssuerUri.toUri(),
        { config, ex ->
            if (config != null) {
                continuation.resume(config)
            } else {
                // Covers a callback where both config and ex are null, so the coroutine still
                // fails and does not hang.
                val finalException = ex ?: AuthorizationException.fromTemplate(
                    AuthorizationException.GeneralErrors.NETWORK_ERROR,
                    Exception("Failed to fetch AuthorizationServiceConfiguration."),
                )
                LogFacade.error(finalException, "Failed to fetch AuthorizationServiceConfiguration.")
                continuation.resumeWithException(finalException)
            }
        },
        ConnectionFactory,
    )
}

/**
 * performActionWithFreshTokens refreshes the token when needed before it calls back.
 */
suspend fun AuthState.fetchAccessToken(
    authorizationService: AuthorizationService,
): String = suspendCoroutine { continuation ->
    performActionWithFreshTokens(authorizationService) { accessToken, _, ex ->
        if (accessToken != null && ex == null) {
            continuation.resume(accessToken)
        } else {
            val finalException = ex ?: AuthorizationException.fromTemplate(
                AuthorizationException.GeneralErrors.NETWORK_ERROR,
                Exception("Failed to retrieve access token."),
            )
            continuation.resumeWithException(finalException)
        }
    }
}

@Throws(JSONException::class)
internal fun AuthorizationServiceConfiguration.getRevocationEndpoint(): Uri? {
    // Returns null when there is no discovery document. getString throws JSONException if the
    // document lacks revocation_endpoint.
    return discoveryDoc?.docJson?.getString("revocation_endpoint")?.toUri()
}

/**
 * Never resumes with an exception. Either side of the pair may be null.
 */
internal suspend fun AuthorizationService.performTokenRequest(
    authorizationResponse: AuthorizationResponse,
): Pair<TokenResponse?, AuthorizationException?> = suspendCoroutine { continuation ->
    performTokenRequest(
        authorizationResponse.createTokenExchangeRequest(),
    ) { tokenResponse, exception ->
        continuation.resume(
            Pair(tokenResponse, exception),
        )
    }
}

/**
 * Builds the text from error and errorDescription. For example, error "invalid_grant" with a null
 * description gives "invalid_grant null".
 */
fun AuthorizationException.analyticsErrorMessage(): Pair<String, String> {
    return EventKey.ErrorMessage.toPair("$error $errorDescription")
}
