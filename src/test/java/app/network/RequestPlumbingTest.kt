/*
 * Robolectric tests of the HTTP stack that Foundation builds, run against a MockWebServer whose
 * address the foundation is started with. Before each test the server and foundation start;
 * afterwards Koin stops, the server shuts down and the server URL property is cleared, so no state
 * carries between tests. The tests cover four things: the headers on every call, the bearer header
 * once signed in, one token refresh and retry after a 401, and a local 400 when there is no token.
 */
package app.network

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthStateRepository
import environment.AppEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse
import nl.cyrevel.foundation.Foundation
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class RequestPlumbingTest {

    interface PingApi {
        @GET("ping")
        fun ping(): Call<ResponseBody>
    }

    private val server = MockWebServer()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val authConfig = StandIn.authConfig

    @Before
    fun startFoundation() {
        server.start()
        StandIn.startFoundation(app, server.url("/").toString())
    }

    @After
    fun stop() {
        stopKoin()
        server.shutdown()
        // Clearing AppEnvironment.SERVER_URL_PROPERTY keeps a value set during one test from
        // reaching the next.
        System.clearProperty(AppEnvironment.SERVER_URL_PROPERTY)
    }

    @Test
    fun everyCallCarriesUserAgentClientIdAndApiKey() {
        server.enqueue(MockResponse().setBody("pong"))
        val response = Foundation.network().createRetrofit().create(PingApi::class.java).ping().execute()

        assertEquals(200, response.code())
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The request arrives under /prod/api on the server, so that prefix is part of the base
        // URL built from the server address.
        assertEquals("/prod/api/ping", request.path)
        assertTrue(request.getHeader("User-Agent")!!.startsWith("Acme-Wegenwacht/4.16.2 (Android "))
        assertEquals(AppEnvironment.PRODUCTION.clientId, request.getHeader("x-anwb-client-id"))
        // The production client id is sent twice: once in the client-id header and once as apikey.
        assertEquals(AppEnvironment.PRODUCTION.clientId, request.getHeader("apikey"))
        assertEquals("application/json", request.getHeader("Accept"))
    }

    @Test
    fun signedInCallsCarryTheBearerToken() {
        signIn(accessToken = "token-1")
        server.enqueue(MockResponse().setBody("pong"))

        val response = authenticatedPing()

        assertEquals(200, response.code())
        assertEquals("Bearer token-1", server.takeRequest(5, TimeUnit.SECONDS)!!.getHeader("Authorization"))
    }

    @Test
    fun a401RefreshesTheTokenOnceAndRetries() {
        signIn(accessToken = "old-token")
        // Three answers are queued in order: the 401 for the first try, the token endpoint's
        // refresh reply, then the reply to the retried call.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(
            MockResponse().setBody(
                """{"access_token":"new-token","token_type":"Bearer","expires_in":3600,"refresh_token":"refresh-2"}""",
            ),
        )
        server.enqueue(MockResponse().setBody("pong"))

        val response = authenticatedPing()

        assertEquals(200, response.code())
        assertEquals("Bearer old-token", server.takeRequest(5, TimeUnit.SECONDS)!!.getHeader("Authorization"))
        val refresh = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/auth/token", refresh.path)
        // The refresh goes to the token endpoint set up in signIn, as a form with the
        // refresh_token grant.
        assertTrue(refresh.body.readUtf8().contains("grant_type=refresh_token"))
        assertEquals("Bearer new-token", server.takeRequest(5, TimeUnit.SECONDS)!!.getHeader("Authorization"))
    }

    @Test
    fun withoutATokenTheRequestIsAnsweredLocallyWith400() {
        val response = authenticatedPing()

        assertEquals(400, response.code())
        // No request reached the server, so the 400 is produced on the client.
        assertEquals(0, server.requestCount)
    }

    /**
     * Builds an authenticating Retrofit from the repository held in Koin and returns the ping
     * response once the worker finishes.
     */
    private fun authenticatedPing(): Response<ResponseBody> {
        val repository = GlobalContext.get().get<AuthStateRepository>()
        val api = Foundation.network().createRetrofitWithAuth(authStateRepository = repository).create(PingApi::class.java)
        // AppAuth answers on the main thread, so the call runs on a worker while the main looper turns.
        val call = Executors.newSingleThreadExecutor().submit(Callable { api.ping().execute() })
        // The loop turns the main looper in 5 ms steps for at most 10 seconds. call.get then
        // returns the response, or throws the call's failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!call.isDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return call.get()
    }

    /**
     * Puts the repository into a signed-in state whose authorize and token endpoints live on the
     * test server, so a later refresh is sent there.
     */
    private fun signIn(accessToken: String) {
        val configuration = AuthorizationServiceConfiguration(
            Uri.parse(server.url("/auth/authorize").toString()),
            Uri.parse(server.url("/auth/token").toString()),
        )
        val authorization = AuthorizationResponse.Builder(authConfig.createAuthorizationRequest(configuration))
            .setAuthorizationCode("code-1")
            .build()
        val request = authorization.createTokenExchangeRequest()
        // The access token expires an hour from now (3,600,000 ms), so in these tests only a 401
        // makes the client refresh it.
        val tokens = TokenResponse.Builder(request)
            .setTokenType("Bearer")
            .setAccessToken(accessToken)
            .setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000)
            .setRefreshToken("refresh-1")
            .build()
        GlobalContext.get().get<AuthStateRepository>().run {
            updateAuthorization(authorization, null)
            updateToken(tokens, null)
        }
    }
}
