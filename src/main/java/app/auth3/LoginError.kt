/*
 * Turns login failures into a title and text string resource for the user. fromException is the
 * entry point. An AppAuth AuthorizationException goes through token-error, network-error and
 * account-status checks in that order. An ActivityNotFoundException maps to NoBrowserError, and
 * any other exception falls back to GenericError. Each error is a singleton object, so callers can
 * match it in a when or compare it by identity.
 */
package app.auth3

import android.content.ActivityNotFoundException
import net.openid.appauth.AuthorizationException
import nl.cyrevel.foundation.common.data.auth.model.AnwbAccountStatus
import nl.cyrevel.foundation.common.data.auth.model.AuthErrorDescription
import nl.cyrevel.libs.R

/**
 * titleRes is null only for SessionExpiredError, so the UI must handle an error that has text and
 * no title.
 */
sealed class LoginError(
    val titleRes: Int? = null,
    val textRes: Int,
) {
    object GenericError : LoginError(
        R.string.hosted_login_failed_title,
        R.string.hosted_login_failed_text,
    )

    object NoInternetError : LoginError(
        R.string.hosted_login_no_internet_title,
        R.string.hosted_login_no_internet_text,
    )

    object NoBrowserError : LoginError(
        R.string.hosted_login_no_browser_title,
        R.string.hosted_login_no_browser_text,
    )

    object SessionExpiredError : LoginError(
        textRes = R.string.hosted_login_session_expired_text
    )

    object UnvalidatedAccountError : LoginError(
        R.string.hosted_login_account_unvalidated_title,
        R.string.hosted_login_account_unvalidated_text,
    )

    object DeduplicatedAccountError : LoginError(
        R.string.hosted_login_account_deduplicated_title,
        R.string.hosted_login_account_deduplicated_text,
    )

    object PasswordResetError : LoginError(
        R.string.hosted_login_account_pw_reset_req_title,
        R.string.hosted_login_account_pw_reset_req_text,
    )

    companion object {
        fun fromException(e: Exception): LoginError {
            return when (e) {
                is AuthorizationException -> mapAuthorizationException(e)
                is ActivityNotFoundException -> NoBrowserError
                else -> GenericError
            }
        }

        /**
         * The order decides the result. A token error counts as an expired session even if it also
         * carries an account status. A network error is checked before the description is read.
         */
        private fun mapAuthorizationException(e: AuthorizationException): LoginError = when {
            e.type == AuthorizationException.TYPE_OAUTH_TOKEN_ERROR -> SessionExpiredError
            e.code == AuthorizationException.GeneralErrors.NETWORK_ERROR.code -> NoInternetError
            else -> mapDescription(e) ?: GenericError
        }

        /**
         * Reads the account status from the exception's description. It returns null when no
         * status is found or the status is none of the three handled, which lets the caller fall
         * back to GenericError.
         */
        private fun mapDescription(e: AuthorizationException): LoginError? =
            when (AuthErrorDescription.fromAuthorizationException(e)?.status) {
                AnwbAccountStatus.Unvalidated -> UnvalidatedAccountError
                AnwbAccountStatus.Deduplicated -> DeduplicatedAccountError
                AnwbAccountStatus.PasswordResetRequired -> PasswordResetError
                else -> null
            }
    }
}
