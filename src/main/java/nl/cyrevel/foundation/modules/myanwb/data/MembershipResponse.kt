/*
 * Decoded membership payload; its details come from the "lidmaatschap" JSON key and stay null when
 * that key is absent.
 */
package nl.cyrevel.foundation.modules.myanwb.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MembershipResponse(
    @SerialName("lidmaatschap") val membershipDetails: MembershipDetails? = null,
)
