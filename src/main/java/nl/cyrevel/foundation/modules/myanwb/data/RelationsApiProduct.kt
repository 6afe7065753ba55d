/*
 * One product entry from the relations data map, looked up by ID; only the two end dates may be
 * missing when decoding.
 */
package nl.cyrevel.foundation.modules.myanwb.data

import kotlinx.serialization.Serializable

@Serializable
data class RelationsApiProduct(
    val id: String,
    val name: String,
    val startDate: Long,
    val endDate: Long? = null,
    val plannedEndDate: Long? = null,
    val maxCancellationDate: Long,
    val cancelPrematurely: Boolean,
)
