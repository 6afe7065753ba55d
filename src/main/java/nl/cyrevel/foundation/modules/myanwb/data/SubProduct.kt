/*
 * Serializable sub-product entry whose toInfo passes its three fields, in the same order, to a
 * domain SubProductInfo; productOmschrijving may be absent.
 */
package nl.cyrevel.foundation.modules.myanwb.data

import domain.SubProductInfo
import kotlinx.serialization.Serializable

@Serializable
data class SubProduct(
    val productId: String,
    val productOmschrijving: String? = null,
    val heeftRechtOp: Boolean,
) {
    fun toInfo() = SubProductInfo(
        productId,
        productOmschrijving,
        heeftRechtOp,
    )
}
