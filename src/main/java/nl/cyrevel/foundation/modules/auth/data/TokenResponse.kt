package nl.cyrevel.foundation.modules.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Maps snake_case JSON keys; relationNumber and expiresIn (seconds, sent by the login) may be
 * absent and then stay null.
 */
@Serializable
public data class TokenResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    public val relationNumber: String? = null,
    @SerialName("expires_in") val expiresIn: Long? = null
)
