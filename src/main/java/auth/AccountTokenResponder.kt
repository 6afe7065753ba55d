package auth

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle

/**
 * Stores the tokens of a login on the environment's account (added on the first login) and
 * answers the AccountManager request that opened the login screen, if there is one. AccountManager
 * keeps no expiry for a token, so expiresIn is not stored: a caller invalidates an access token that
 * the server rejects, and the authenticator then refreshes it.
 */
class AccountTokenResponder(
    private val accountManager: AccountManager,
    private val response: AccountAuthenticatorResponse?,
    private val account: Account,
) : AuthTokenResponder {

    override fun respond(accessToken: String, refreshToken: String, expiresIn: Long?) {
        accountManager.addAccountExplicitly(account, null, null)
        accountManager.setAuthToken(account, "access", accessToken)
        accountManager.setAuthToken(account, "refresh", refreshToken)
        response?.onResult(Bundle().apply {
            putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            putString(AccountManager.KEY_AUTHTOKEN, accessToken)
        })
    }
}
