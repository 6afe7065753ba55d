/*
 * Exercises the single sign-on account authenticator as another installed app would call it. Each
 * request builds the production authenticator service under Robolectric, takes its private
 * authenticator by reflection and calls getAuthToken with a caller package in the options bundle.
 * Bundles sent back through the response stub collect in results, and login broadcasts addressed
 * to the caller are read back as event names. Stored tokens are checked directly in the account
 * manager. installCallers runs before every test so the package manager knows the debuggable
 * CALLER and the signed STRANGER.
 */
package nl.cyrevel.component.login.sso

import account.sso.SsoAccountAuthenticator
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticatorResponse
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.velvira.ANWBWegenwacht.R
import environment.AppEnvironment
import nl.cyrevel.component.login.sso.authenticator.ANWBAccountAuthenticatorServiceProduction
import nl.cyrevel.component.login.sso.authenticator.BaseAuthenticatorService
import nl.cyrevel.component.login.sso.view.ANWBAccountLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Screens
import testsupport.StandInRule

/** The shared account of the legacy single sign-on, as another app of the family uses it. */
@RunWith(RobolectricTestRunner::class)
class LegacyAccountLoginTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val accountManager = AccountManager.get(app)
    private val account = AppEnvironment.PRODUCTION.account()
    /**
     * Every bundle the authenticator delivers through the response's onResult lands here, in
     * order; the first test expects exactly one, sent when the login screen finishes.
     */
    private val results = mutableListOf<Bundle?>()
    /**
     * The response wraps a hand-made binder stub, so no system service sits between authenticator
     * and test; continuation and error callbacks are ignored and only results are kept.
     */
    private val response = AccountAuthenticatorResponse(object : IAccountAuthenticatorResponse.Stub() {
        override fun onResult(value: Bundle?) { results += value }
        override fun onRequestContinued() {}
        override fun onError(errorCode: Int, errorMessage: String?) {}
    })

    /**
     * Starts the local servers before each test and stops them after, so every login and refresh
     * request the authenticator makes has a server to answer it.
     */
    @get:Rule
    val standIn = StandInRule()

    @Before
    fun installCallers() {
        // CALLER is installed debuggable and without signatures, STRANGER not debuggable but with
        // one signature; the tests expect CALLER to be served and STRANGER refused, and these two
        // package records are all that tells them apart here.
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = CALLER
            applicationInfo = ApplicationInfo().apply { packageName = CALLER; flags = ApplicationInfo.FLAG_DEBUGGABLE }
        })
        packageManager.installPackage(PackageInfo().apply {
            packageName = STRANGER
            applicationInfo = ApplicationInfo().apply { packageName = STRANGER }
            signatures = arrayOf(Signature("30820102"))
        })
    }

    /** The authenticator that the system binds, as the manifest's production service builds it. */
    private fun authenticator(): SsoAccountAuthenticator {
        // A new service is built on every call, so each request gets a fresh authenticator while
        // the token state carries over in the account manager.
        val service = Robolectric.buildService(ANWBAccountAuthenticatorServiceProduction::class.java).create().get()
        return BaseAuthenticatorService::class.java.getDeclaredField("authenticator")
            .apply { isAccessible = true }.get(service) as SsoAccountAuthenticator
    }

    /**
     * Always names CALLER as the requesting package; extra options such as the logout flag go into
     * the same bundle. With no usable token the tests expect a KEY_INTENT for the login screen,
     * otherwise a KEY_AUTHTOKEN.
     */
    private fun getAuthToken(type: String = "access", vararg options: Pair<String, Any?>) =
        authenticator().getAuthToken(response, account, type, bundleOf(AccountManager.KEY_ANDROID_PACKAGE_NAME to CALLER, *options))

    /**
     * Only broadcasts aimed at the CALLER package count, mapped to their "eventName" extra in the
     * order sent, so a test can compare the whole sequence.
     */
    private fun events() = shadowOf(app).broadcastIntents.filter { it.`package` == CALLER }.map { it.getStringExtra("eventName") }

    /**
     * With no stored token the first access request must answer with an intent for the login
     * activity, and the screen is launched from exactly that intent.
     */
    private fun loginScreen(): Activity {
        val intent = getAuthToken().getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        assertEquals(ANWBAccountLoginActivity::class.java.name, intent.component!!.className)
        return Screens.launch(intent)
    }

    /**
     * Fills both fields and clicks login at once; a server answer arrives later, so callers wait
     * with Screens.waitFor.
     */
    private fun submit(screen: Activity, userId: String, password: String) {
        screen.findViewById<EditText>(R.id.input_user_id).setText(userId)
        screen.findViewById<EditText>(R.id.input_password).setText(password)
        screen.findViewById<android.view.View>(R.id.login_button).performClick()
    }

    @Test
    fun withoutATokenTheLoginScreenSignsInWithUserIdAndPassword() {
        val screen = loginScreen()
        // The user id has spaces around it, and the login is still expected to succeed.
        submit(screen, " jan ", "wegenwacht-jan")
        Screens.waitFor { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The stored access token must be the same one handed to the waiting response, and the
        // events must be exactly page opened, then logged in.
        val accessToken = accountManager.peekAuthToken(account, "access")
        assertEquals(accessToken, results.single()!!.getString(AccountManager.KEY_AUTHTOKEN))
        assertEquals(listOf("logInPageOpened", "loggedIn"), events())
        // Later requests get the stored token without a login.
        assertEquals(accessToken, getAuthToken().getString(AccountManager.KEY_AUTHTOKEN))
    }

    @Test
    fun theLoginFormShowsItsOwnCheckAndTheServersRefusal() {
        val screen = loginScreen()
        val error = screen.findViewById<TextView>(R.id.error_text)

        // An empty password is caught by the form itself: its message is there at once, with no
        // waiting on the looper.
        submit(screen, "jan", "")
        assertEquals(app.getString(R.string.login_error_empty_credentials), error.text.toString())

        // A wrong password goes to the server, and its refusal replaces the message later, hence
        // the wait; afterwards no access token may be stored.
        submit(screen, "jan", "wrong")
        Screens.waitFor { error.text.toString() == app.getString(R.string.login_error) }
        assertEquals(app.getString(R.string.login_error), error.text.toString())
        assertTrue(error.isShown)
        assertEquals(listOf("logInPageOpened", "credentialsUnauthorized"), events())
        assertNull(accountManager.peekAuthToken(account, "access"))
    }

    @Test
    fun aMissingAccessTokenIsRefreshedAndARejectedRefreshTokenLogsOut() {
        // An account with only a refresh token, so the access request must refresh rather than
        // open the login screen.
        accountManager.addAccountExplicitly(account, null, null)
        accountManager.setAuthToken(account, "refresh", "old-refresh-jan")

        val refreshed = getAuthToken().getString(AccountManager.KEY_AUTHTOKEN)!!
        assertEquals(refreshed, accountManager.peekAuthToken(account, "access"))
        assertEquals("100001", accountManager.getUserData(account, "relationNumber"))
        // The new refresh token is expected to start with the old one followed by a dash, and the
        // relation number is stored as user data.
        assertTrue(accountManager.peekAuthToken(account, "refresh").startsWith("old-refresh-jan-"))

        // With access cleared and the refresh token set to "revoked", the refresh must fail: the
        // answer is the login intent, the refresh token is dropped and loggedOut is the only
        // event.
        accountManager.setAuthToken(account, "access", null)
        accountManager.setAuthToken(account, "refresh", "revoked")
        assertTrue(getAuthToken().containsKey(AccountManager.KEY_INTENT))
        assertNull(accountManager.peekAuthToken(account, "refresh"))
        assertEquals(listOf("loggedOut"), events())
    }

    @Test
    fun untrustedCallersAreRefusedAndALogoutRequestClearsTheTokens() {
        accountManager.addAccountExplicitly(account, null, null)
        accountManager.setAuthToken(account, "access", "stored-access")
        accountManager.setAuthToken(account, "refresh", "stored-refresh")

        // Both an installed package with a different record and a package that is not installed
        // must get the CALLING_APP_UNTRUSTED error message.
        for (caller in listOf(STRANGER, "not.installed")) {
            val refused = authenticator().getAuthToken(response, account, "access", bundleOf(AccountManager.KEY_ANDROID_PACKAGE_NAME to caller))
            assertEquals("CALLING_APP_UNTRUSTED", refused.getString(AccountManager.KEY_ERROR_MESSAGE))
        }
        // A "refresh" request from CALLER returns the stored refresh token unchanged.
        assertEquals("stored-refresh", getAuthToken("refresh").getString(AccountManager.KEY_AUTHTOKEN))

        // The logout flag turns an access request into a logout: no token comes back, both stored
        // tokens are cleared and one loggedOut event is sent.
        val logout = getAuthToken("access", SsoAccountAuthenticator.IS_LOG_OUT_REQUEST to true)
        assertNull(logout.getString(AccountManager.KEY_AUTHTOKEN))
        assertNull(accountManager.peekAuthToken(account, "access"))
        assertNull(accountManager.peekAuthToken(account, "refresh"))
        assertEquals(listOf("loggedOut"), events())
    }

    private companion object {
        const val CALLER = "org.example.family.app"
        const val STRANGER = "org.example.stranger"
    }
}
