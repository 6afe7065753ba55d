/*
 * Serializable address with phone numbers; postcode, woonplaats and landCode have no defaults, so
 * decoding fails without them, while every other field defaults to null.
 */
package nl.cyrevel.foundation.modules.myanwb.data

import kotlinx.serialization.Serializable

@Serializable
data class AddressAndPhoneNumber(
    val straat: String? = null,
    val huisnummer: String? = null,
    val huisnummerToevoeging: String? = null,
    val postbusnummer: String? = null,
    val postcode: String,
    val woonplaats: String,
    val landCode: String,
    val regio: String? = null,
    val vastNummer: String? = null,
    val mobielNummer: String? = null
)
