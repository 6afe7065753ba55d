/*
 * Migrates a user from an older SSO refresh token to the current AppAuth-based auth state.
 * canMigrate allows this only when the repository holds no authorized state or access token, an
 * old refresh token exists, and the new-card dialog flag is still false. migrate checks this
 * again, then doMigration sends the old token to the auth API, stores any replacement refresh
 * token, and either writes an authorization and token response into the repository or records a
 * failed migration. Failures reach callers as AuthorizationException.
 */
package app.auth2

import app.network.AppStatePreferences
import auth3.AuthApi
import environment.AuthConfig
import java.net.UnknownHostException
import kotlinx.serialization.SerializationException
import kotlinx.coroutines.flow.first
import logging.facade.LogFacade
import net.openid.appauth.AuthorizationException
import nl.cyrevel.foundation.common.data.auth.model.MigrationResponse
import retrofit2.HttpException

class MigrationManager internal constructor(
    private val appAuthService: AuthApi,
    private val authStateRepository: AuthStateRepository,
    private val ssoAccountHandler: SsoAccountHandler,
    private val authConfig: AuthConfig,
    private val appStatePreferences: AppStatePreferences,
    ) {

    /**
     * Suspends because hasSeenNewCardDialog is a flow, and only its first emitted value is read.
     */
    suspend fun canMigrate(): Boolean {
        val authState = authStateRepository.currentAuthState
        val oldRefreshToken = ssoAccountHandler.getSsoRefreshToken()
        // onze accesstoken is null en we hebben een oude refreshtoken
        return !authState.isAuthorized && authState.accessToken == null && oldRefreshToken != null && !appStatePreferences.hasSeenNewCardDialog.first()
    }

    @Throws(AuthorizationException::class)
    suspend fun migrate() {
        // The token is read again here so the null check below yields a non-null String for
        // doMigration.
        val oldRefreshToken = ssoAccountHandler.getSsoRefreshToken()
        // onze accesstoken is null en we hebben een oude refreshtoken
        if (canMigrate() && oldRefreshToken != null) {
            doMigration(oldRefreshToken)
        } else {
            // A refused migration becomes a CLIENT_ERROR AuthorizationException with description
            // "CantMigrate", so callers handle refusal and failure as one exception type.
            throw AuthorizationException(
                0,
                AuthorizationException.AuthorizationRequestErrors.CLIENT_ERROR.code,
                "CantMigrate",
                null,
                null,
                null
            )
        }
    }

    private suspend fun doMigration(refreshToken: String) {
        val migrationResponse = migrateToken(refreshToken)
        // The replacement token is stored before the authorization part is checked, so it is kept
        // even when the migration is then recorded as failed.
        if (migrationResponse.newRefreshToken != null) {
            // there is a new refresh token, update it.
            ssoAccountHandler.updateRefreshToken(migrationResponse.newRefreshToken)
        }
        val authorizationResponse = migrationResponse.authorizationResponse
        if (authorizationResponse != null) {
            // Authorization successful
            updateAuthStateWithAuthorizationResponse(authorizationResponse)
            appStatePreferences.setMigrationResult(true)
        } else {
            // Authorization unsuccessful
            appStatePreferences.setMigrationResult(false)
            // The server's error text is wrapped as the cause, after the failed result has been
            // persisted.
            throw AuthorizationException.fromTemplate(
                AuthorizationException.AuthorizationRequestErrors.CLIENT_ERROR,
                Exception(migrationResponse.error)
            )
        }
    }

    private suspend fun updateAuthStateWithAuthorizationResponse(authorizationResponse: MigrationResponse.MigrationAccessTokenResponse) {
        // Persist the authorization response
        val appAuthResponse = authorizationResponse.toAuthorizationResponse(
            authConfig.createAuthorizationRequest(authStateRepository.getAuthorizationServiceConfiguration())
        )
        // The authorization must be recorded first, because the token exchange request below is
        // built from this same response.
        authStateRepository.updateAuthorization(appAuthResponse, null)

        // Build the token response for the token exchange request
        val tokenExchangeRequest = appAuthResponse.createTokenExchangeRequest()
        val updated = authorizationResponse.toTokenResponse(tokenExchangeRequest)

        // Update the authState with the token response
        authStateRepository.updateToken(updated, null)
    }

    private suspend fun migrateToken(refreshToken: String): MigrationResponse {
        return try {
            appAuthService.refreshOldToken(refreshToken, authConfig.redirectUri, authConfig.clientId)
        } catch (ex: Throwable) {
            // Each failure is logged before mapping: HTTP error responses and unknown hosts become
            // NETWORK_ERROR, bad JSON becomes JSON_DESERIALIZATION_ERROR, and anything else
            // becomes OTHER.
            LogFacade.error(ex, null)
            when (ex) {
                is HttpException, is UnknownHostException -> throw AuthorizationException.fromTemplate(
                    AuthorizationException.GeneralErrors.NETWORK_ERROR,
                    ex
                )

                is SerializationException -> throw AuthorizationException.fromTemplate(
                    AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR,
                    ex
                )

                else -> throw AuthorizationException.fromTemplate(
                    AuthorizationException.AuthorizationRequestErrors.OTHER,
                    ex
                )
            }
        }
    }
}
