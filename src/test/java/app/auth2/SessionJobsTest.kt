package app.auth2

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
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
        accountManager.addAccountExplicitly(account, null, null)
        accountManager.setAuthToken(account, "refresh", "old-refresh-jan")
        val migrationManager = GlobalContext.get().get<MigrationManager>()

        assertTrue(runBlocking { migrationManager.canMigrate() })
        StandIn.onWorker { runBlocking { migrationManager.migrate() } }

        val repository = GlobalContext.get().get<AuthStateRepository>()
        assertEquals(SessionState.Authorized("100001", AnwbAccountStatus.Active), SessionState.fromAuthState(repository.currentAuthState))
        assertTrue(accountManager.peekAuthToken(account, "refresh").startsWith("old-refresh-jan-"))
        assertFalse(runBlocking { migrationManager.canMigrate() })
    }

    @Test
    fun logoutRevokesTheTokenAndEndsTheSession() {
        StandIn.signIn("jan")
        val repository = GlobalContext.get().get<AuthStateRepository>()
        val token = repository.currentAuthState.accessToken!!

        runBlocking { repository.logout().join() }

        assertEquals(SessionState.Unauthorized, SessionState.fromAuthState(repository.currentAuthState))
        val membership = Request.Builder().url(AppEnvironment.PRODUCTION.apiBaseUrl + "v1/relations/me/membership")
            .header("Authorization", "Bearer $token").build()
        assertEquals(401, OkHttpClient().newCall(membership).execute().code)
    }
}
