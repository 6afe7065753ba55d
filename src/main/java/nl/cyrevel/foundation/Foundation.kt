/*
 * Builds the app's configuration once from a Builder DSL and turns it into the Koin module of
 * singletons, factories and view models. createKoinModule stores the built Configuration, and
 * config and network() read it, so they only work after that call. Network, auth state, account
 * and connected-bike services all resolve their Retrofit instances from the one RetrofitProvider
 * built on the configured NetworkConfiguration.
 */
package nl.cyrevel.foundation

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.DrawableRes
import app.analytics.AnalyticsTracker
import android.accounts.AccountManager
import app.auth.storage.AuthStateStore
import app.auth2.AuthManager
import app.auth2.AuthStateRepository
import auth2.AuthStateLogger
import mobile.sdk.core.services.CoreServices
import nl.cyrevel.foundation.modules.connectedbike.data.ConnectedBikeDataSource
import app.auth2.ConnectionFactory
import app.auth2.MigrationManager
import app.auth2.SsoAccountHandler
import app.calbetec.CalbeTecViewModel
import app.feedback.Feedback
import auth4.GetAuthStateUseCase
import auth4.IsAuthorizedUseCase
import app.network.AppStatePreferences
import app.network.InternetChecker
import app.network.RetrofitProvider
import app.platform.ScreenInfo
import auth3.AuthApi
import com.velvira.ANWBWegenwacht.BuildConfig
import environment.AppEnvironment
import environment.AuthConfig
import kotlinx.serialization.Serializable
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import nl.cyrevel.foundation.common.data.AnwbUserAgent
import nl.cyrevel.foundation.common.domain.Utm
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import aboutapp.AboutAppViewModel
import app.account.ui.MyAnwbViewModel
import app.membership.MembershipStore
import app.membership.card.MembershipCardViewModel as CardViewModel
import app.messages.SnackbarMessageHandler
import app.myaccount.MembershipCardViewModel
import app.myaccount.SubpageViewModel
import app.myproducts.MyProductsAndServicesViewModel
import authdebug.AuthDebugViewModel
import membership.MyAccountRepository
import membership.MyAccountService
import membership.ui.MyDataViewModel
import settings2.SettingsViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The shared foundation of the app: its settings, networking and the Koin module that the
 * Application starts Koin with.
 */
object Foundation {

    /**
     * Set only by createKoinModule; reading config or calling network() earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var configuration: Configuration

    val config: Config
        get() = configuration.config

    /** Builds Retrofit instances for the configured backend. */
    fun network(): RetrofitProvider = RetrofitProvider(configuration.networkConfiguration())

    /**
     * The block fills a fresh Builder, and build() throws IllegalArgumentException when a required
     * part is missing, before any module is made; the same built configuration backs both this
     * object and the module's singletons.
     */
    fun createKoinModule(app: Application, block: Builder.() -> Unit): Module {
        val built = Builder().apply(block).build()
        configuration = built
        return module {
            // Registers the Application under the Context type, so any get() that needs a Context
            // receives it.
            single<Context> { app }
            single { built }
            single { built.appInfo }
            single { built.config }
            single { built.dependencies }
            single { built.analytics }
            single { built.networkConfiguration() }
            // Exposed on its own so the AuthorizationService factory below can ask for
            // AppEnvironment.
            single { built.networkConfiguration().environment }
            single { built.networkConfiguration().authConfiguration }
            // Resolves the NetworkConfiguration single above.
            single { RetrofitProvider(get()) }
            single { AppStatePreferences(get()) }
            // Fails with a NullPointerException on first use if the system returns no
            // ConnectivityManager.
            single { InternetChecker(app.getSystemService(ConnectivityManager::class.java)!!) }
            // Uses the plain Retrofit, not the authenticated one that the account and bike
            // services use.
            single { get<RetrofitProvider>().createRetrofit().create(AuthApi::class.java) }
            single {
                // Auth state is kept in its own private preferences file named auth_state.
                AuthStateRepository(
                    AuthStateStore(app.getSharedPreferences("auth_state", Context.MODE_PRIVATE)),
                    get(), get(), get(), get(),
                )
            }
            single { GetAuthStateUseCase(get()) }
            single { IsAuthorizedUseCase(get()) }
            // Built when Koin starts instead of on first request.
            single(createdAtStart = true) { AuthStateLogger(get(), get()) }
            // The bike insurance screen's connected bike status and the SDK services it hands on.
            single { ConnectedBikeDataSource(get<RetrofitProvider>().createRetrofitWithAuth(authStateRepository = get()).create(ConnectedBikeDataSource.Api::class.java)) }
            single { CoreServices() }
            // The legacy account handler wraps the system AccountManager.
            single { MigrationManager(get(), get(), SsoAccountHandler(AccountManager.get(app), get()), get(), get()) }
            // A new AuthManager on every request.
            factory { AuthManager(get(), get(), get(), get()) }
            // Without a login mode (the login button) the hosted login starts directly.
            viewModel { params ->
                CalbeTecViewModel(params.getOrNull<Feedback>() ?: Feedback.Dismissed, get(), get(), get(), get(), get())
            }
            // The account pages: their repository (with the bike insurance) and view models.
            single {
                // Shares the authenticated Retrofit setup with the connected bike source and keeps
                // membership data in the my_anwb preferences.
                MyAccountRepository(
                    true,
                    get<RetrofitProvider>().createRetrofitWithAuth(authStateRepository = get()).create(MyAccountService::class.java),
                    MembershipStore(app.getSharedPreferences("my_anwb", Context.MODE_PRIVATE)),
                    get(),
                )
            }
            // Two different membership card view models are registered; the imported alias
            // CardViewModel keeps their names apart.
            viewModel { MembershipCardViewModel(app, get(), get(), get(), get()) }
            viewModel { CardViewModel(get(), get()) }
            viewModel { MyAnwbViewModel(get()) }
            // Each view model gets its own SnackbarMessageHandler.
            viewModel { MyProductsAndServicesViewModel(get(), get(), SnackbarMessageHandler()) }
            viewModel { MyDataViewModel(get(), get()) }
            viewModel { SettingsViewModel(get()) }
            viewModel { SubpageViewModel() }
            viewModel { AboutAppViewModel(get()) }
            viewModel { AuthDebugViewModel(get(), get(), get(), get(), get()) }
            // A new service each time: it is disposed after every use.
            factory {
                val environment = get<AppEnvironment>()
                AuthorizationService(
                    app,
                    AppAuthConfiguration.Builder()
                        .setConnectionBuilder(ConnectionFactory)
                        .setSkipIssuerHttpsCheck(!environment.authIssuerUrl.startsWith("https:"))
                        .build(),
                )
            }
        }
    }

    /**
     * The Builder never sets loggingLevel, so every built configuration uses NONE.
     */
    @Serializable
    data class NetworkConfiguration(
        val environment: AppEnvironment,
        val anwbUserAgent: AnwbUserAgent,
        val authConfiguration: AuthConfig,
        val loggingLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE,
    )

    /**
     * The internal constructor keeps construction to this module, where Builder.build() does it.
     */
    class Configuration internal constructor(
        private val networkConfiguration: NetworkConfiguration,
        private val utm: Utm,
        val deepLinkScheme: String,
        internal val appInfo: AppInfo,
        internal val config: Config,
        internal val dependencies: Dependencies,
        internal val analytics: AnalyticsTracker,
    ) {
        fun networkConfiguration() = networkConfiguration

        fun utm() = utm

        /** The legacy single sign-on account authenticator serves other apps. */
        fun isAuthenticatorEnabled() = true
    }

    /**
     * Name and version are passed in, but buildType() comes from this app's BuildConfig.
     */
    class AppInfo(
        private val appName: String,
        private val versionName: String,
        private val versionCode: Int,
    ) {
        fun appName() = appName

        fun versionName() = versionName

        fun versionCode() = versionCode

        fun buildType() = BuildConfig.BUILD_TYPE
    }

    /**
     * Builder.build() always picks WEGENWACHT.
     */
    enum class AppType { SMART_DRIVER, WEGENWACHT }

    /**
     * Holds the error icon resource, which is the Builder's errorViewPlaceholderRes, and the app
     * type.
     */
    class Config internal constructor(
        @DrawableRes private val errorIconRes: Int,
        val appType: AppType,
    ) {
        @DrawableRes
        fun errorIconRes() = errorIconRes
    }

    /**
     * Holds the same AnalyticsReporters instance as Configuration.analytics.
     */
    class Dependencies internal constructor(private val analytics: AnalyticsTracker) {
        fun analytics() = analytics
    }

    /**
     * Both the environment and the user agent must be set before build, which the Foundation
     * Builder calls with its auth config.
     */
    class NetworkConfigurationBuilder internal constructor() {
        private var environment: AppEnvironment? = null
        private var userAgent: AnwbUserAgent? = null

        fun baseUrl(environment: AppEnvironment) {
            this.environment = environment
        }

        fun userAgent(userAgent: AnwbUserAgent) {
            this.userAgent = userAgent
        }

        internal fun build(authConfig: AuthConfig) = NetworkConfiguration(
            requireNotNull(environment) { "networkConfiguration { baseUrl(..) } is required" },
            requireNotNull(userAgent) { "networkConfiguration { userAgent(..) } is required" },
            authConfig,
        )
    }

    class Builder internal constructor() {
        private val network = NetworkConfigurationBuilder()
        private var utm: Utm? = null
        private var authConfig: AuthConfig? = null
        private var appInfo: AppInfo? = null
        /**
         * Stays 0 when never set, and goes unchanged into Config.
         */
        @DrawableRes
        private var errorViewPlaceholderRes: Int = 0
        private var reporters: List<AnalyticsTracker> = emptyList()

        fun networkConfiguration(block: NetworkConfigurationBuilder.() -> Unit) {
            network.block()
        }

        fun utm(utm: Utm) {
            this.utm = utm
        }

        fun authConfiguration(authConfig: AuthConfig) {
            this.authConfig = authConfig
        }

        fun appInfo(appInfo: AppInfo) {
            this.appInfo = appInfo
        }

        fun errorViewPlaceholderRes(@DrawableRes res: Int) {
            errorViewPlaceholderRes = res
        }

        /**
         * Replaces any earlier list; with no arguments, reports reach no reporter.
         */
        fun analyticsReporters(vararg reporters: AnalyticsTracker) {
            this.reporters = reporters.toList()
        }

        internal fun build(): Configuration {
            val appInfo = requireNotNull(appInfo) { "appInfo(..) is required" }
            val analytics = AnalyticsReporters(reporters)
            return Configuration(
                networkConfiguration = network.build(requireNotNull(authConfig) { "authConfiguration(..) is required" }),
                utm = requireNotNull(utm) { "utm(..) is required" },
                deepLinkScheme = "${appInfo.appName().lowercase()}://my-account",
                appInfo = appInfo,
                config = Config(errorViewPlaceholderRes, AppType.WEGENWACHT),
                dependencies = Dependencies(analytics),
                analytics = analytics,
            )
        }
    }

    /** Hands every report to each of the app's reporters. */
    private class AnalyticsReporters(private val reporters: List<AnalyticsTracker>) : AnalyticsTracker {
        /**
         * Forwards to each reporter in list order; with no reporters nothing happens.
         */
        override fun reportEvent(event: String, params: Map<String, String>?) =
            reporters.forEach { it.reportEvent(event, params) }

        override fun setUserProperty(name: String, value: String?) =
            reporters.forEach { it.setUserProperty(name, value) }

        override fun trackScreenDestination(trackableDestination: ScreenInfo) =
            reporters.forEach { it.trackScreenDestination(trackableDestination) }
    }
}
