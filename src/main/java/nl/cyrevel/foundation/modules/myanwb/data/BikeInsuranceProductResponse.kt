/*
 * Maps a JSON object's optional "producten" array to a nullable product list, which is null when
 * the key is absent.
 */
package nl.cyrevel.foundation.modules.myanwb.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BikeInsuranceProductResponse(@SerialName("producten") val bikeInsuranceProducts: List<BikeInsuranceProduct>? = null) {
    override fun toString(): String = "BikeInsuranceProductResponse(producten=$bikeInsuranceProducts)"
}
