/*
 * Reads and writes the "refresh" auth token of the account from environment.account() through
 * Android's AccountManager. Each public method first tries the direct token-cache call and falls
 * back to asking the authenticator through getAuthToken. Every AccountManager call runs on
 * Dispatchers.IO, and a thrown error becomes a logged warning with a null or false result.
 */
package app.auth2

import android.accounts.AccountManager
import androidx.core.os.bundleOf
import environment.AppEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.facade.LogFacade

internal class SsoAccountHandler(private val accountManager: AccountManager, private val environment: AppEnvironment) {
    suspend fun updateRefreshToken(refreshToken: String): Boolean {
        // The fallback runs only when setAuthToken throws.
        if(setRefreshToken(refreshToken)) return true

        return setRefreshTokenFallback(refreshToken)
    }

    suspend fun getSsoRefreshToken(): String? {
        // A null peek, whether nothing is cached or the peek failed, sends the read on to the
        // authenticator.
        val refreshToken = peekRefreshToken()
        if(refreshToken != null) return refreshToken

        return getRefreshTokenFallback()
    }

    private suspend fun getRefreshTokenFallback(): String? = withContext(Dispatchers.IO) {
        try {
            // result blocks until the authenticator answers, which is why this runs on
            // Dispatchers.IO.
            accountManager.getAuthToken(environment.account(), "refresh", bundleOf(), false, null, null)
                .result?.getString("authtoken")
        } catch (t: Throwable) {
            LogFacade.warnWith(t, "getRefreshTokenFallback failed.")
            null
        }
    }

    private suspend fun peekRefreshToken(): String? = withContext(Dispatchers.IO) {
        try {
            accountManager.peekAuthToken(environment.account(), "refresh")
        } catch (t: Throwable) {
            LogFacade.warnWith(t, "peekRefreshToken failed.")
            null
        }
    }

    private suspend fun setRefreshToken(token: String): Boolean = withContext(Dispatchers.IO) {
        try {
            accountManager.setAuthToken(environment.account(), "refresh", token)

            true
        } catch (t: Throwable) {
            LogFacade.warnWith(t, "setRefreshToken failed.")
            false
        }
    }

    // Asks the authenticator to store the token; succeeds when it hands the same token back.
    private suspend fun setRefreshTokenFallback(token: String): Boolean = withContext(Dispatchers.IO) {
        try {
            accountManager.getAuthToken(environment.account(), "refresh", bundleOf("update_refresh_token" to token), false, null, null)
                .result?.getString("authtoken") == token
        } catch (t: Throwable) {
            LogFacade.warnWith(t, "setRefreshTokenFallback failed.")
            false
        }
    }
}
