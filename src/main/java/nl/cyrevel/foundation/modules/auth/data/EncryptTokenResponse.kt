/*
 * Serializable response body carrying a single encrypted token string.
 */
package nl.cyrevel.foundation.modules.auth.data

import kotlinx.serialization.Serializable

@Serializable
data class EncryptTokenResponse(val encryptedToken: String)
