/*
 * Holds a member's lidtype string and relationNumber, both required when decoded.
 */
package nl.cyrevel.foundation.modules.myanwb.data

import kotlinx.serialization.Serializable

@Serializable
data class MemberTypeResponse(
    val lidtype: String,
    val relationNumber: String
)
