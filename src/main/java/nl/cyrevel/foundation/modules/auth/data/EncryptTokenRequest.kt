/*
 * Serializable request body pairing an access token with a client ID.
 */
package nl.cyrevel.foundation.modules.auth.data

import kotlinx.serialization.Serializable

@Serializable
data class EncryptTokenRequest(
        private val accessToken: String,
        private val clientId: String
)
