/*
 * Decodes one product entry from JSON, mapping its JSON keys onto Kotlin properties, and turns it
 * into a model Product. validToday, productId and subProducts are required; the other fields
 * default to null.
 */
package nl.cyrevel.foundation.modules.myanwb.data

import model.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenericProduct(
    val contractId: String? = null,
    @SerialName("vandaagGeldig")
    val validToday: Boolean,
    val productId: String,
    @SerialName("productOmschrijving")
    val productDescription: String? = null,
    @SerialName("ingangsdatum")
    val startDate: Long? = null,
    @SerialName("einddatum")
    val endDate: Long? = null,
    @SerialName("subProducten")
    val subProducts: List<SubProduct>,
) {
    /**
     * Arguments are positional, so their order must match Product's constructor; each sub-product
     * is converted with toInfo.
     */
    fun toModel(): Product = Product(
        contractId,
        validToday,
        productId,
        productDescription,
        startDate,
        endDate,
        subProducts.map { it.toInfo() }
    )

    override fun toString(): String =
        "GenericProduct(contractId=$contractId, vandaagGeldig=$validToday, productId=$productId" +
            ", productOmschrijving=$productDescription, ingangsdatum=$startDate, einddatum=$endDate" +
            ", subProducten=$subProducts)"
}
