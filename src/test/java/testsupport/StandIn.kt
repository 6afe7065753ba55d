package testsupport

import app.auth2.AuthStateRepository
import android.net.Uri
import android.os.Looper
import environment.AppEnvironment
import environment.AuthConfig
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.AuthorizationServiceDiscovery
import net.openid.appauth.TokenResponse
import nl.cyrevel.foundation.Foundation
import nl.cyrevel.foundation.common.data.AnwbUserAgent
import nl.cyrevel.foundation.common.domain.Utm
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import standin.StandInServers

/** Test helpers around the stand-in servers: start them with Foundation's Koin module, sign in a user. */
object StandIn {
    val authConfig = AuthConfig("wegenwacht-app", "com.velvira.anwbwegenwacht:/oauth2redirect")
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    /** On the port of the app's default server URL, where the Application's Koin module points. */
    fun start(): StandInServers = StandInServers.start(Uri.parse(AppEnvironment.serverUrl()).port)

    /** Points the app at [serverUrl]: Foundation's Koin module again, as the Application starts it. */
    fun startFoundation(app: android.app.Application, serverUrl: String) {
        System.setProperty(AppEnvironment.SERVER_URL_PROPERTY, serverUrl)
        stopKoin()
        startKoin {
            modules(
                Foundation.createKoinModule(app) {
                    networkConfiguration {
                        baseUrl(AppEnvironment.PRODUCTION)
                        userAgent(AnwbUserAgent("Acme-Wegenwacht", "4.16.2"))
                    }
                    utm(Utm("wegenwacht"))
                    authConfiguration(authConfig)
                    appInfo(Foundation.AppInfo("Wegenwacht", "4.16.2", 8739))
                },
            )
        }
    }

    /** The browser step and the code exchange for [login], handed to the app's session as the login flow does. */
    fun signIn(login: String) {
        val discovery = http.newCall(Request.Builder().url(AppEnvironment.PRODUCTION.authIssuerUrl).build()).execute()
            .use { AuthorizationServiceDiscovery(JSONObject(it.body!!.string())) }
        val request = authConfig.createAuthorizationRequest(AuthorizationServiceConfiguration(discovery))
        val redirect = http.newCall(Request.Builder().url("${request.toUri()}&login_hint=$login").build()).execute()
            .use { it.header("Location")!! }
        val authorization = AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build()
        val tokenRequest = authorization.createTokenExchangeRequest()
        val form = FormBody.Builder().apply {
            tokenRequest.requestParameters.forEach { (key, value) -> add(key, value) }
            add("client_id", authConfig.clientId)
        }.build()
        val tokens = http.newCall(Request.Builder().url(discovery.tokenEndpoint.toString()).post(form).build()).execute()
            .use { TokenResponse.Builder(tokenRequest).fromResponseJsonString(it.body!!.string()).build() }
        GlobalContext.get().get<AuthStateRepository>().run {
            updateAuthorization(authorization, null)
            updateToken(tokens, null)
        }
    }

    /** Runs [block] on a worker thread while the main looper turns (AppAuth answers on the main thread). */
    fun <T> onWorker(block: () -> T): T {
        val result = java.util.concurrent.Executors.newSingleThreadExecutor().submit(java.util.concurrent.Callable(block))
        val deadline = System.currentTimeMillis() + 10_000
        while (!result.isDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result.get()
    }

    /** Waits for a Single that answers on the main thread while the main looper turns. */
    fun <T : Any> await(single: Single<T>): TestObserver<T> {
        val observer = single.test()
        val deadline = System.currentTimeMillis() + 10_000
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return observer
    }
}

/** Starts the stand-in servers before each test and stops them after it. */
class StandInRule : ExternalResource() {
    private lateinit var servers: StandInServers

    override fun before() {
        servers = StandIn.start()
    }

    override fun after() {
        servers.stop()
    }

    /** The servers go away (as when the phone cannot reach them) and come back on the same port. */
    fun <T> unreachableDuring(block: () -> T): T {
        servers.stop()
        try {
            return block()
        } finally {
            servers = StandIn.start()
        }
    }
}
