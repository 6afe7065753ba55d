/*
 * Implements an Android account authenticator whose only working operation is getAuthToken; every
 * other request returns an error bundle or a fixed answer. A caller is served only if its package
 * passes isTrustedPackage, which checks its signing certificate against pinned certificates or, in
 * a debuggable build, accepts packages for which isDebugPackage holds. getAuthToken then takes one
 * of three branches: a logout, a manual overwrite of the refresh token, or an access-token lookup.
 * The lookup returns the stored "access" token or refreshes it through AuthService, and saves the
 * new tokens in AccountManager. Refresh and logout share refreshMutex so that writing new tokens
 * and clearing them happen one at a time, and a failed lookup returns an intent for the login
 * activity.
 */
package account.sso

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.NetworkErrorException
import android.content.Context
import android.os.Bundle
import auth.AuthService
import auth.AuthErrorClassifier
import broadcast.SsoBroadcast
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.facade.LogFacade
import nl.cyrevel.component.login.sso.view.ANWBAccountLoginActivity
import nl.cyrevel.foundation.Foundation
import nl.cyrevel.foundation.common.domain.Utm
import nl.cyrevel.libs.R
import packageinfo.getSigningCertificate
import packageinfo.isDebugPackage
import retrofit2.HttpException
import signature.CompositeSignatureVerifier
import signature.KnownCertificates
import signature.PinnedCertificates
import signature.SignatureVerifier
import java.io.IOException

class SsoAccountAuthenticator(
    context: Context,
    private val networkConfiguration: Foundation.NetworkConfiguration,
    private val anwbAuthService: AuthService,
    private val mSsoBroadcast: SsoBroadcast,
    private val isApplicationDebuggable: Boolean,
    private val utm: Utm
) : AbstractAccountAuthenticator(context) {

    /**
     * The application context is used for string resources, package and certificate lookups, and
     * the login intent.
     */
    private val appContext: Context = context.applicationContext
    private val accountManager: AccountManager = AccountManager.get(context)

    /**
     * Built once per instance; the debug certificate set is added to the composite only when
     * isApplicationDebuggable is true.
     */
    private val signatureVerifier: SignatureVerifier = CompositeSignatureVerifier().apply {
        add(
            PinnedCertificates(*KnownCertificates.pinned)
        )

        if (isApplicationDebuggable) {
            add(
                PinnedCertificates(*KnownCertificates.debug)
            )
        }
    }

    /**
     * Not reentrant, so code that already holds it, such as executeTokenRefresh, must not call
     * withLock again.
     */
    private val refreshMutex: Mutex = Mutex()

    /**
     * Unsupported operations answer with ERROR_CODE_UNSUPPORTED_OPERATION in the bundle rather
     * than throwing.
     */
    override fun addAccount(response: AccountAuthenticatorResponse, accountType: String, authTokenType: String, requiredFeatures: Array<out String>, options: Bundle): Bundle {
        return Bundle().apply {
            putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION)
            putString(AccountManager.KEY_ERROR_MESSAGE, "Add Account is not supported")
        }
    }

    override fun confirmCredentials(response: AccountAuthenticatorResponse, account: Account, options: Bundle): Bundle {
        return Bundle().apply {
            putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION)
            putString(AccountManager.KEY_ERROR_MESSAGE, "Confirm Credentials is not supported")
        }
    }

    override fun editProperties(response: AccountAuthenticatorResponse, accountType: String): Bundle {
        return Bundle().apply {
            putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION)
            putString(AccountManager.KEY_ERROR_MESSAGE, "Edit Properties is not supported")
        }
    }

    override fun getAuthToken(response: AccountAuthenticatorResponse, account: Account, authTokenType: String, options: Bundle): Bundle {
        // If the package name is missing from options, the caller is handled as untrusted.
        val callingPackageName = options.getStringOption(AccountManager.KEY_ANDROID_PACKAGE_NAME)

        // The trust check runs before any token is read, so a rejected caller gets
        // ERROR_CODE_BAD_REQUEST and CALLING_APP_UNTRUSTED and nothing else.
        if (callingPackageName == null || !isTrustedPackage(callingPackageName)) {
            return buildErrorBundle(UNTRUSTED_CALLER_ERROR)
        }

        // runBlocking blocks the calling thread until the chosen branch finishes, including any
        // network refresh, and the branch's value is the returned bundle.
        return runBlocking {
            when {
                // Log out request: clear the stored tokens and notify the logout.
                options.getBooleanOption(IS_LOG_OUT_REQUEST) -> {
                    // Clearing under the lock keeps it from interleaving with a refresh that is
                    // writing new tokens.
                    refreshMutex.withLock {
                        clearStoredTokens(account)
                    }

                    // The broadcast is sent after the lock is released, and the returned bundle
                    // carries a null token.
                    notifyLoggedOut(callingPackageName)
                    buildAuthTokenBundle(account, null)
                }

                // We need to manually update our current refresh token.
                authTokenType == "refresh" -> {
                    val refreshToken = options.getString("update_refresh_token")

                    if (refreshToken != null) {
                        // Overwrite the stored refresh token
                        accountManager.setAuthToken(account, authTokenType, refreshToken)
                    }

                    // The token returned is whatever is stored after the optional overwrite, so a
                    // request without "update_refresh_token" just reads the current refresh token,
                    // which may be null.
                    val resultToken = accountManager.peekAuthToken(account, authTokenType)
                    buildAuthTokenBundle(account, resultToken)
                }

                // We need to get or refresh our access token
                else -> {
                    // A null result means there is no access token and no refresh token, or the
                    // refresh ended without a network error; either case leads to the login
                    // bundle.
                    val resultAccessToken = getOrRefreshAuthToken(account, callingPackageName)

                    if (resultAccessToken != null) {
                        buildAuthTokenBundle(account, resultAccessToken)
                    } else {
                        // This bundle carries an intent instead of a token, so the requester can
                        // show the login screen.
                        buildLoginBundle(account, response, options)
                    }
                }
            }
        }
    }

    private suspend fun getOrRefreshAuthToken(account: Account, callingPackageName: String): String? {
        // The first read happens without the lock, so a cached token is returned without waiting
        // behind a refresh.
        val currentAccessToken = accountManager.peekAuthToken(account, "access")

        when {
            currentAccessToken != null -> return currentAccessToken

            else -> return refreshMutex.withLock {
                // Another caller may have refreshed the token while we waited for the lock.
                val currentAccessToken1 = accountManager.peekAuthToken(account, "access")
                when {
                    currentAccessToken1 != null -> currentAccessToken1

                    else -> {
                        // If two callers both miss the cache, the first one refreshes and stores
                        // "access". The second then finds that token on the re-read and skips a
                        // second refresh.
                        val currentRefreshToken = accountManager.peekAuthToken(account, "refresh")

                        if (currentRefreshToken != null) {
                            executeTokenRefresh(account, callingPackageName, currentRefreshToken)
                        } else {
                            null
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only while refreshMutex is held.
     */
    private suspend fun executeTokenRefresh(account: Account, callingPackageName: String, currentRefreshToken: String): String? {
        try {
            val resultTokens = anwbAuthService.refreshAccessToken(callingPackageName, currentRefreshToken, networkConfiguration.authConfiguration.clientId)

            // Save the tokens for later use.
            accountManager.setAuthToken(account, "access", resultTokens.accessToken)
            // The stored refresh token is replaced by the one in the response, so the next refresh
            // uses the new value.
            accountManager.setAuthToken(account, "refresh", resultTokens.refreshToken)
            accountManager.setUserData(account, "relationNumber", resultTokens.relationNumber)

            return resultTokens.accessToken

        } catch (e: HttpException) {
            // For an auth error, clearStoredTokens is called directly because the mutex is already
            // held. The method then returns null, so the caller receives the login bundle.
            if (AuthErrorClassifier.isAuthError(e)) {
                clearStoredTokens(account)

                // User logged out
                notifyLoggedOut(callingPackageName)
            } else {
                // Other HTTP errors are only logged.
                LogFacade.error(e, "Refresh auth token failed")
            }
        } catch (e: IOException) {
            LogFacade.error(e, "Refresh auth token failed")
            // Network failures are the only case that escapes getAuthToken as an exception; every
            // other failure ends in null.
            throw NetworkErrorException("Refresh auth token failed", e)
        } catch (e: Exception) {
            // Any other exception is logged and also yields null.
            LogFacade.error(e, "Refresh auth token failed")
        }

        return null
    }

    /**
     * Clear currently stored account tokens.
     */
    private fun clearStoredTokens(account: Account) {
        // Callers hold refreshMutex when calling this: the logout branch takes it explicitly, and
        // executeTokenRefresh runs inside it.
        accountManager.setAuthToken(account, "refresh", null)
        accountManager.setAuthToken(account, "access", null)
        accountManager.setUserData(account, "relationNumber", null)
    }

    override fun getAuthTokenLabel(authTokenType: String): String {
        // The same label is returned for every token type.
        return appContext.getString(R.string.anwb_account_access_token_label)
    }

    override fun hasFeatures(response: AccountAuthenticatorResponse, account: Account, features: Array<out String>): Bundle {
        return Bundle().apply {
            // Reports false for any feature list, including an empty one.
            putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)
        }
    }

    override fun updateCredentials(response: AccountAuthenticatorResponse, account: Account, authTokenType: String, options: Bundle): Bundle {
        return Bundle().apply {
            putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION)
            putString(AccountManager.KEY_ERROR_MESSAGE, "Update Credentials is not supported")
        }
    }

    private fun notifyLoggedOut(packageName: String) {
        // The "loggedOut" event is addressed to the package that made the request.
        mSsoBroadcast.send(packageName, "loggedOut")
    }

    private fun isTrustedPackage(packageName: String): Boolean {
        // When this application is debuggable, a debug package is accepted without checking its
        // signing certificate.
        if (isApplicationDebuggable && appContext.isDebugPackage(packageName)) {
            // This shortcut skips the certificate check entirely and is only reachable when
            // isApplicationDebuggable is true.
            return true
        }

        // Otherwise the signing certificate of the calling package must be accepted by the verifier.
        return try {
            val cert = appContext.getSigningCertificate(packageName)

            // A null certificate counts as untrusted.
            cert != null && signatureVerifier.verify(cert)

        } catch (e: Throwable) {
            LogFacade.warnWith(e, "Failed to get certificate of package $packageName")
            false
        }
    }

    private fun buildLoginBundle(account: Account, response: AccountAuthenticatorResponse, options: Bundle?): Bundle {
        return Bundle().apply {
            putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)

            // The pending response and the original options go into the login activity's intent
            // together with the network configuration and utm.
            putParcelable(AccountManager.KEY_INTENT,
                ANWBAccountLoginActivity.createIntent(
                    appContext,
                    response,
                    options,
                    networkConfiguration,
                    utm
                )
            )
        }
    }

    companion object {
        /**
         * Boolean option that selects the logout branch of getAuthToken.
         */
        val IS_LOG_OUT_REQUEST = "isLogOutRequest"
        val LOGIN_TITLE = "loginTitle"
        val LOGIN_DESCRIPTION = "loginDescription"
        val FORGOT_USERNAME_URL = "forgotUsernameUrl"
        val FORGOT_PASSWORD_URL = "forgotPasswordUrl"
        val CREATE_ACCOUNT_URL = "createAccountUrl"

        private val UNTRUSTED_CALLER_ERROR = "CALLING_APP_UNTRUSTED"

        private fun buildErrorBundle(errorMessage: String) = Bundle().apply {
            // Rejected callers get ERROR_CODE_BAD_REQUEST rather than an unsupported-operation
            // code.
            putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_BAD_REQUEST)
            putString(AccountManager.KEY_ERROR_MESSAGE, errorMessage)
        }

        /**
         * A null bundle or an absent key both give false.
         */
        private fun Bundle?.getBooleanOption(key: String): Boolean =
            this?.getBoolean(key) ?: false

        private fun Bundle?.getStringOption(key: String): String? =
            this?.getString(key)

        /**
         * Build a prefilled bundle for successful authorization.
         */
        private fun buildAuthTokenBundle(account: Account, authToken: String?): Bundle {
            return Bundle().apply {
                putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                // authToken may be null, after a logout or when no refresh token is stored, and is
                // put into the bundle as null.
                putString(AccountManager.KEY_AUTHTOKEN, authToken)
            }
        }
    }
}
