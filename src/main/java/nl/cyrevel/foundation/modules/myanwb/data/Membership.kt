/*
 * Holds one membership record decoded with kotlinx.serialization, where each @SerialName maps a
 * JSON key onto a differently named property, and toString prints those JSON keys instead of the
 * property names.
 */
package nl.cyrevel.foundation.modules.myanwb.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The four non-null fields without defaults must appear in the JSON or decoding throws a
 * SerializationException; each nullable field becomes null when its key is absent, and the year
 * and date fields stay raw Long values.
 */
@Serializable
data class Membership(
    @SerialName("voorletters")
    val initials: String,
    @SerialName("tussenvoegsel")
    val infix: String? = null,
    @SerialName("achternaam")
    val surname: String,
    @SerialName("lidnummer")
    val membershipNumber: String,
    @SerialName("typeLid")
    val membershipType: String,
    @SerialName("lidSindsJaar")
    val memberSinceYear: Long? = null,
    @SerialName("lidSindsDatum")
    val memberSinceDate: Long? = null,
    @SerialName("vervalDatumLedenpas")
    val cardExpiryDate: Long? = null,
    @SerialName("kaartKleur")
    val cardColor: String? = null,
    @SerialName("fietspassticker")
    val bicycleSticker: Boolean? = null
) {
    // Labels each value with its serial name
    override fun toString(): String =
        "Membership(voorletters=$initials, tussenvoegsel=$infix, achternaam=$surname, lidnummer=$membershipNumber" +
            ", typeLid=$membershipType, lidSindsJaar=$memberSinceYear, lidSindsDatum=$memberSinceDate" +
            ", vervalDatumLedenpas=$cardExpiryDate, kaartKleur=$cardColor, fietspassticker=$bicycleSticker)"
}
