/*
 * Request body pairing a device id with a status string; both are required.
 */
package nl.cyrevel.foundation.modules.connectedbike.data

import kotlinx.serialization.Serializable

@Serializable
data class ConnectedBikeStatusUpdateRequest(
    val deviceId: String,
    val status: String
)
