/*
 * Robolectric tests covering three things: how SessionState is read from the claims of an id
 * token, how LoginError maps exceptions, and when MigrationManager allows migration. signedIn
 * builds an AuthState from a refresh-grant token response. That response carries an id token with
 * fixed claims plus the extra ones each case supplies, so the cases differ only in those extra
 * claims.
 */
package app.auth3

import android.accounts.AccountManager
import android.app.Application
import android.content.ActivityNotFoundException
import android.net.Uri
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.auth2.MigrationManager
import app.network.AppStatePreferences
import environment.AppEnvironment
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import nl.cyrevel.foundation.common.data.auth.model.AnwbAccountStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The rules the sign-in rests on: the session from the id token's claims, login errors, when to migrate. */
@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {

    /**
     * The claims text is pasted straight into the payload JSON, so it must begin with a comma, as
     * every caller's text does.
     */
    private fun signedIn(claims: String): AuthState {
        val configuration = AuthorizationServiceConfiguration(Uri.parse("https://id.example/a"), Uri.parse("https://id.example/t"))
        val request = TokenRequest.Builder(configuration, "app").setGrantType("refresh_token").setRefreshToken("r").build()
        // Each token part is base64url without padding or line breaks, the JWT encoding, so
        // AppAuth can parse the id token.
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // The header declares alg none and the signature part is left empty; only the payload
        // claims matter to these tests.
        val idToken = part("""{"alg":"none"}""") + "." + part("""{"iss":"https://id.example","sub":"1","aud":"app","exp":4102444800,"iat":1700000000$claims}""") + "."
        // update with a null exception stores the token response, leaving an AuthState that holds
        // the id token.
        return AuthState().apply { update(TokenResponse.Builder(request).setAccessToken("a").setIdToken(idToken).build(), null) }
    }

    @Test
    fun theSessionIsAuthorizedOnlyWithBothClaims() {
        assertEquals(SessionState.Authorized("100001", AnwbAccountStatus.Unvalidated),
            SessionState.fromAuthState(signedIn(""","relation_number":"100001","account_status":"unvalidated"""")))
        // Without relation_number, the session stays Unauthorized even though the account status
        // is valid.
        assertEquals(SessionState.Unauthorized, SessionState.fromAuthState(signedIn(""","account_status":"active"""")))
        // An unrecognised account_status, here blocked, still authorizes the session but maps to
        // Unknown.
        assertEquals(SessionState.Authorized("100001", AnwbAccountStatus.Unknown),
            SessionState.fromAuthState(signedIn(""","relation_number":"100001","account_status":"blocked"""")))
        assertEquals(SessionState.Unauthorized, SessionState.fromAuthState(AuthState()))
    }

    @Test
    fun loginErrorsMapToTheirDialogs() {
        // described builds an authorization error whose description is a JSON object with a status
        // field; the cases below show fromException choosing the error from that status.
        fun described(status: String) = AuthorizationException(AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR, 1000, "access_denied", """{"status":"$status"}""", null, null)
        assertEquals(LoginError.SessionExpiredError, LoginError.fromException(AuthorizationException.TokenRequestErrors.INVALID_GRANT))
        assertEquals(LoginError.NoInternetError, LoginError.fromException(AuthorizationException.GeneralErrors.NETWORK_ERROR))
        assertEquals(LoginError.NoBrowserError, LoginError.fromException(ActivityNotFoundException()))
        assertEquals(LoginError.UnvalidatedAccountError, LoginError.fromException(described("unvalidated")))
        assertEquals(LoginError.DeduplicatedAccountError, LoginError.fromException(described("deduplicated")))
        assertEquals(LoginError.PasswordResetError, LoginError.fromException(described("password_reset_required")))
        // A status with no dialog of its own, and any unrelated exception, both fall back to
        // GenericError.
        assertEquals(LoginError.GenericError, LoginError.fromException(described("active")))
        assertEquals(LoginError.GenericError, LoginError.fromException(IllegalStateException()))
    }

    @Test
    fun onlyAnOldTokenWithoutASessionIsMigratedBeforeTheNewCardDialog() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val migrationManager = GlobalContext.get().get<MigrationManager>()
        val account = AppEnvironment.PRODUCTION.account()
        val accountManager = AccountManager.get(app)
        // Before any account exists there is nothing to migrate.
        assertFalse(runBlocking { migrationManager.canMigrate() })

        accountManager.addAccountExplicitly(account, null, null)
        accountManager.setAuthToken(account, "refresh", "old-refresh-jan")
        assertTrue(runBlocking { migrationManager.canMigrate() })

        runBlocking { GlobalContext.get().get<AppStatePreferences>().setHasSeenNewCardDialog() }
        // Once the new card dialog has been seen, an old token no longer makes canMigrate true.
        assertFalse(runBlocking { migrationManager.canMigrate() })
    }
}
