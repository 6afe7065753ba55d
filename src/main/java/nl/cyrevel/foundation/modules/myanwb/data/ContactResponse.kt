/*
 * Wraps the required "adresTelefoonnummer" JSON field; decoding fails when it is missing, since
 * the property has no default.
 */
package nl.cyrevel.foundation.modules.myanwb.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactResponse(@SerialName("adresTelefoonnummer") val addressAndPhoneNumber: AddressAndPhoneNumber) {
    override fun toString(): String = "ContactResponse(adresTelefoonnummer=$addressAndPhoneNumber)"
}
