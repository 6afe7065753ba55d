/*
 * Robolectric tests of the session lifecycle, using the dependencies held in Koin's global
 * context. They cover four paths: migrating an old refresh token from the account manager into a
 * session, refreshing an access token marked as stale, logging out, and building an authenticated
 * link to a web page. StandIn.signIn and StandIn.onWorker are used as given, together with the
 * StandInRule rule.
 */
package app.auth2

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.net.Uri
import app.network.RetrofitProvider
import app2web.App2WebUrlBuilder
import auth.AuthService
import androidx.test.core.app.ApplicationProvider
import app.auth3.SessionState
import environment.AppEnvironment
import kotlinx.coroutines.runBlocking
import nl.cyrevel.foundation.common.data.auth.model.AnwbAccountStatus
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import nl.cyrevel.component.login.sso.app2web.App2WebInvalidUrlException
import nl.cyrevel.foundation.Foundation
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.StandIn
import testsupport.StandInRule

@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun anOldSingleSignOnTokenIsMigratedToASession() {
        val account: Account = AppEnvironment.PRODUCTION.account()
        val accountManager = AccountManager.get(app)
        // Storing the old token as the refresh auth token of the production account is what makes
        // canMigrate return true below.
        accountManager.addAccountExplicitly(account, null, null)
        accountManager.setAuthToken(account, "refresh", "old-refresh-jan")
        val migrationManager = GlobalContext.get().get<MigrationManager>()

        assertTrue(runBlocking { migrationManager.canMigrate() })
        StandIn.onWorker { runBlocking { migrationManager.migrate() } }

        val repository = GlobalContext.get().get<AuthStateRepository>()
        assertEquals(SessionState.Authorized("100001", AnwbAccountStatus.Active), SessionState.fromAuthState(repository.currentAuthState))
        // After migration, the account manager's token is the old value with a suffix appended.
        // canMigrate then turns false, so the migration happens once.
        assertTrue(accountManager.peekAuthToken(account, "refresh").startsWith("old-refresh-jan-"))
        assertFalse(runBlocking { migrationManager.canMigrate() })
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedBeforeUse() {
        StandIn.signIn("jan")
        val repository = GlobalContext.get().get<AuthStateRepository>()
        val expired = repository.currentAuthState.accessToken!!
        // setNeedsRefresh marks the current token as stale, so the next getAccessToken has to
        // obtain a different one.
        repository.setNeedsRefresh()

        val fresh = StandIn.onWorker { runBlocking { repository.getAccessToken() } }!!

        assertTrue(fresh != expired)
        val membership = Request.Builder().url(AppEnvironment.PRODUCTION.apiBaseUrl + "v1/relations/me/membership")
            .header("Authorization", "Bearer $fresh").build()
        // The refreshed token is checked with a request of its own: the membership endpoint
        // answers 200 when given it.
        assertEquals(200, OkHttpClient().newCall(membership).execute().code)
    }

    @Test
    fun logoutRevokesTheTokenAndEndsTheSession() {
        StandIn.signIn("jan")
        val repository = GlobalContext.get().get<AuthStateRepository>()
        val token = repository.currentAuthState.accessToken!!

        // logout returns a job; joining it waits for the logout to finish before the checks run.
        runBlocking { repository.logout().join() }

        assertEquals(SessionState.Unauthorized, SessionState.fromAuthState(repository.currentAuthState))
        val membership = Request.Builder().url(AppEnvironment.PRODUCTION.apiBaseUrl + "v1/relations/me/membership")
            .header("Authorization", "Bearer $token").build()
        // The old token now gets 401 from the same endpoint, so it was revoked on the server and
        // not only dropped locally.
        assertEquals(401, OkHttpClient().newCall(membership).execute().code)
    }

    @Test
    fun anApp2WebLinkCarriesAnEncryptedTokenForClubPagesOnly() {
        StandIn.signIn("jan")
        val koin = GlobalContext.get()
        val authService = RetrofitProvider(koin.get<Foundation.NetworkConfiguration>()).createRetrofit().create(AuthService::class.java)
        val builder = App2WebUrlBuilder(koin.get(), authService, AppEnvironment.PRODUCTION)

        val link = runBlocking { builder.createAuthenticatedUrl(Uri.parse("https://shop.club.example/cart")) }

        // With the query stripped, the link is the API's openURL endpoint. The encrypted token
        // (prefixed et-) and the original target travel in the token and redirect_uri parameters.
        assertEquals(AppEnvironment.PRODUCTION.apiBaseUrl + "v1/auth/openURL", link.buildUpon().clearQuery().build().toString())
        assertTrue(link.getQueryParameter("token")!!.startsWith("et-"))
        assertEquals("https://shop.club.example/cart", link.getQueryParameter("redirect_uri"))
        // A plain http address and an address on a different host are both refused with
        // App2WebInvalidUrlException.
        for (url in listOf("http://club.example/", "https://otherclub.example/")) {
            assertTrue(runCatching { runBlocking { builder.createAuthenticatedUrl(Uri.parse(url)) } }.exceptionOrNull() is App2WebInvalidUrlException)
        }
    }
}
