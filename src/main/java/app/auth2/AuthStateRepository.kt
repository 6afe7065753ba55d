/*
 * Keeps one AppAuth AuthState in memory, loaded from the store when the object is built, and saves
 * and emits it on a replaying shared flow after the changes made through its methods. Callers get
 * an access token through getAccessToken, which refreshes through an AuthorizationService when the
 * state marks a refresh as due. Authorization and token responses are fed back through the update
 * methods. The service configuration is fetched from the issuer URL the first time it is needed.
 * Logout clears the state first and then tries to revoke the old token on a background coroutine,
 * reporting each outcome to analytics.
 */
package app.auth2

import android.net.Uri
import logging.facade.LogFacade
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.EventKey
import app.analytics.reportEvent
import app.analytics.reportEventWithParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.mp.KoinPlatformTools
import auth3.AuthApi
import app.auth.storage.AuthStateStore
import environment.AppEnvironment
import environment.AuthConfig

class AuthStateRepository(
    private val authStateStorage: AuthStateStore,
    private val authConfig: AuthConfig,
    private val environment: AppEnvironment,
    private val appAuthService: AuthApi,
    private val analyticsService: AnalyticsTracker,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Loaded synchronously at construction. It is replaced only in
     * getAuthorizationServiceConfiguration and logout, and changed in place everywhere else.
     */
    private var authState: AuthState = authStateStorage.loadAuthState()

    /**
     * With replay = 1 and DROP_OLDEST, tryEmit never fails, and a new collector gets the latest
     * state at once. Seeding it with the loaded state means collectors never wait for a first
     * change.
     */
    private val mutableAuthStateFlow = MutableSharedFlow<AuthState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    ).also {
        it.tryEmit(authState)
    }

    val authStateFlow: Flow<AuthState> = mutableAuthStateFlow

    val currentAuthState: AuthState
        get() = authState

    /**
     * Returns null when the state is not authorized. A state flagged by setNeedsRefresh, or with
     * an expired token, takes the refresh path. Otherwise the cached token is returned as is.
     */
    suspend fun getAccessToken(authorizationService: AuthorizationService? = null): String? {
        if (!currentAuthState.isAuthorized()) return null

        return if (currentAuthState.needsTokenRefresh) {
            getFreshAccessToken(authorizationService)
        } else {
            currentAuthState.accessToken
        }
    }

    @Throws(AuthorizationException::class)
    suspend fun getAuthorizationServiceConfiguration(): AuthorizationServiceConfiguration {
        // The fetch and reset happen only when no configuration is stored yet, so an existing
        // configured state keeps its tokens.
        authState.authorizationServiceConfiguration?.let { return it }

        val configuration = fetchServiceConfiguration(environment.authIssuerUrl)
        authState = AuthState(configuration)
        persistAuthState()
        return configuration
    }

    fun setNeedsRefresh() {
        authState.setNeedsTokenRefresh(true)
        persistAuthState()
    }

    fun updateAuthorization(
        response: AuthorizationResponse?,
        exception: AuthorizationException?,
    ) {
        authState.update(response, exception)
        persistAuthState()
    }

    fun updateToken(
        response: TokenResponse?,
        exception: AuthorizationException?,
    ) {
        authState.update(response, exception)
        persistAuthState()
    }

    private suspend fun getFreshAccessToken(authorizationService: AuthorizationService?): String? {
        analyticsService.reportEvent(AnalyticsEvent.TokenRefreshStart)

        // Without a supplied service, one is resolved from Koin. The finally block disposes
        // whichever service is used, including one the caller passed in.
        val service = authorizationService ?: ServiceProvider(null, null).resolve()

        return try {
            authState.fetchAccessToken(service).also {
                persistAuthState()
                analyticsService.reportEvent(AnalyticsEvent.TokenRefreshSuccess)
            }
        } catch (ex: AuthorizationException) {
            LogFacade.error(ex, null)
            analyticsService.reportEventWithParameters(AnalyticsEvent.TokenRefreshFailed, ex.analyticsErrorMessage())

            // Only a token error starts logout; other failures leave the state as it is, so a
            // later call can retry. The logout Job is not awaited, so null returns at once.
            if (ex.type == AuthorizationException.TYPE_OAUTH_TOKEN_ERROR) {
                logout()
            }

            null
        } finally {
            service.dispose()
        }
    }

    /**
     * Each mutating method ends here, so the store and the flow both receive the same instance.
     */
    private fun persistAuthState() {
        authStateStorage.saveAuthState(authState)
        mutableAuthStateFlow.tryEmit(authState)
    }

    private suspend fun revokeToken(
        revocationEndpoint: Uri,
        tokenToRevoke: String,
    ): Result<Unit> {
        return try {
            val clientId = authConfig.clientId
            appAuthService.migrateToken(revocationEndpoint, tokenToRevoke, clientId)
            analyticsService.reportEvent(AnalyticsEvent.LogoutSuccess)
            Result.success(Unit)
        } catch (ex: Throwable) {
            LogFacade.error(ex, null)
            analyticsService.reportEventWithParameters(AnalyticsEvent.LogoutFailed, EventKey.ErrorMessage.toPair(ex.message.toString()))
            Result.failure(ex)
        }
    }

    /**
     * Runs in a new scope that no caller owns and returns the Job for awaiting. The endpoint and
     * the token are read before the reset, because a reset AuthState has neither.
     */
    fun logout(): Job {
        return CoroutineScope(ioDispatcher).launch {
            analyticsService.reportEvent(AnalyticsEvent.LogoutStart)

            val revocationEndpoint =
                try {
                    getAuthorizationServiceConfiguration().getRevocationEndpoint()
                } catch (ex: Throwable) {
                    LogFacade.error(ex, null)
                    null
                }

            // The refresh token is preferred; the access token is revoked only when no refresh
            // token exists.
            val tokenToRevoke = authState.refreshToken ?: authState.accessToken

            // Clearing and publishing before revocation lets collectors see the logout even when
            // revocation fails or is skipped.
            authState = AuthState()
            persistAuthState()

            when {
                tokenToRevoke == null -> {
                    analyticsService.reportEventWithParameters(AnalyticsEvent.LogoutFailed, EventKey.ErrorMessage.toPair("no_existing_token"))
                }
                revocationEndpoint == null -> {
                    analyticsService.reportEventWithParameters(AnalyticsEvent.LogoutFailed, EventKey.ErrorMessage.toPair("revocation_endpoint_unknown"))
                }
                else -> {
                    revokeToken(revocationEndpoint, tokenToRevoke)
                }
            }
        }
    }

    class ServiceProvider internal constructor(
        qualifier: Qualifier?,
        parameters: ParametersDefinition?,
    ) : KoinComponent {
        /**
         * The Koin lookup is deferred until resolve and then cached for this provider instance.
         */
        private val service: AuthorizationService by lazy(KoinPlatformTools.defaultLazyMode()) {
            get<AuthorizationService>(qualifier, parameters)
        }

        fun resolve(): AuthorizationService = service
    }
}
