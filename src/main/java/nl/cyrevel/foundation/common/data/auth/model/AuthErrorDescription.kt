package nl.cyrevel.foundation.common.data.auth.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import net.openid.appauth.AuthorizationException
import app.network.RetrofitProvider
import logging.facade.LogFacade

@Serializable
data class AuthErrorDescription(
    val status: AnwbAccountStatus
) {
    companion object {
        /**
         * Yields null when errorDescription is null or its text does not decode to this shape; only
         * SerializationException is caught, so other failures still propagate.
         */
        fun fromAuthorizationException(authorizationException: AuthorizationException): AuthErrorDescription? {
            return authorizationException.errorDescription?.let { errorDescription ->
                try {
                    RetrofitProvider.json.decodeFromString<AuthErrorDescription>(errorDescription)
                } catch (e: SerializationException) {
                    LogFacade.warnWith(e, "Decoding AuthErrorDescription failed")
                    null
                }
            }
        }
    }
}
