/*
 * Runs the hosted OAuth login through the view model rather than the screen. The view model comes
 * from Koin and is asked to start, and its intent carries the serialized AppAuth request. The test
 * plays the browser: it fetches the authorization URL with OkHttp without following redirects and
 * hands the Location header back as the authorization response. The view model then reports the
 * outcome on its finishedWithSuccess flow, and the stored auth state is checked. start() runs
 * first so the device reports a validated internet connection and an activity that opens http and
 * https links.
 */
package nl.cyrevel.foundation.modules.calbeTec

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthStateRepository
import app.auth3.SessionState
import app.calbetec.CalbeTecViewModel
import app.feedback.Feedback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import nl.cyrevel.foundation.common.data.auth.model.AnwbAccountStatus
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.StandIn
import testsupport.StandInRule

@RunWith(RobolectricTestRunner::class)
class HostedLoginTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule
    val standIn = StandInRule()

    /**
     * Marks the active network as internet-capable and validated, and registers one activity that
     * accepts browsable and default VIEW intents for http and https.
     */
    @Before
    fun start() {
        // The device is online and has a browser.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val packageManager = shadowOf(app.packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        packageManager.installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("0102")) })
        packageManager.addActivityIfNotPresent(browser)
        packageManager.addIntentFilterForActivity(
            browser,
            IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http")
                addDataScheme("https")
            },
        )
    }


    /**
     * Turns the main looper in 5 ms steps until the condition holds or 10 s of real time pass; it
     * returns quietly on timeout, so the assertions after it report the failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * The hosted login as the login screen runs it: the view model hands out the login page's
     * intent, the browser step signs the user in, and the redirect comes back to the view model.
     * (The screen itself shows an endless progress animation, which the host here cannot idle.)
     */
    @Test
    fun theHostedLoginSignsTheUserIn() {
        // The view model is resolved from the global Koin container with Feedback.Dismissed as its
        // parameter.
        val viewModel = GlobalContext.get().get<CalbeTecViewModel> { parametersOf(Feedback.Dismissed) }
        val finished = mutableListOf<Boolean>()
        // Collection runs on the main dispatcher, so values arrive only while waitUntil idles the
        // main looper.
        CoroutineScope(Dispatchers.Main).launch { viewModel.finishedWithSuccess.collect { finished += it } }

        viewModel.startLogin()
        waitUntil { viewModel.intentFlow.value != null }
        // The login intent carries the request as AppAuth JSON under "authRequest"; the response
        // below must be built from this same request.
        val request = AuthorizationRequest.jsonDeserialize(viewModel.intentFlow.value!!.getStringExtra("authRequest")!!)

        // The browser step: the user signs in and the provider redirects back to the app.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url("${request.toUri()}&login_hint=jan").build()).execute()
            .use { it.header("Location")!! }
        // The null second argument means no authorization error.
        viewModel.onAuthorizationResponse(AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build(), null)

        waitUntil { finished.isNotEmpty() }
        // Exactly one value, true, must have been emitted.
        assertEquals(listOf(true), finished)
        val repository = GlobalContext.get().get<AuthStateRepository>()
        // The repository's current auth state must turn into an authorized session for relation
        // "100001" with an active account.
        assertEquals(SessionState.Authorized("100001", AnwbAccountStatus.Active), SessionState.fromAuthState(repository.currentAuthState))
    }
}
