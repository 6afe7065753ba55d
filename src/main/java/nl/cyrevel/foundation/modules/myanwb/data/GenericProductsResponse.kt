/*
 * Maps the optional "producten" JSON array to a nullable GenericProduct list; toString labels it
 * by that JSON key.
 */
package nl.cyrevel.foundation.modules.myanwb.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenericProductsResponse(@SerialName("producten") val genericProducts: List<GenericProduct>? = null) {
    override fun toString(): String = "GenericProductsResponse(producten=$genericProducts)"
}
