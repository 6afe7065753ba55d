/*
 * Decodes a lookup reply whose string id sits inside a nested managedObject.
 */
package nl.cyrevel.foundation.modules.connectedbike.data

import kotlinx.serialization.Serializable

@Serializable
data class ConnectedBikeLookupResponse(
    val managedObject: ManagedObject
) {
    @Serializable
    data class ManagedObject(
        val id: String
    )
}
