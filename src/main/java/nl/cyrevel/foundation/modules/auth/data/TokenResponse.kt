package nl.cyrevel.foundation.modules.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Maps snake_case JSON keys; relationNumber may be absent and then stays null.
 */
@Serializable
public data class TokenResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    public val relationNumber: String? = null
)
