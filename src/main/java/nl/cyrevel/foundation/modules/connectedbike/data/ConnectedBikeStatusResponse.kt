/*
 * Status reply whose status decodes to null when the field is absent.
 */
package nl.cyrevel.foundation.modules.connectedbike.data

import kotlinx.serialization.Serializable

@Serializable
data class ConnectedBikeStatusResponse(
    val status: String? = null
)
