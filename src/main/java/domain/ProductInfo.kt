package domain

import kotlinx.serialization.Serializable

/** A sub-product of a product: its id, its label and whether the member is entitled to it. */
data class SubProductInfo(val productId: String, val label: String?, val value: Boolean)

/** The member's bike insurance and the bike it covers for roadside assistance. */
@Serializable
data class BikeInsuranceInfo(
    val contractId: String?,
    val vandaagGeldig: Boolean,
    val heeftPechHulpRecht: CoveredBikeInfo?,
)

@Serializable
data class CoveredBikeInfo(
    val framenummer: String?,
    val brandName: String?,
    val modelName: String?,
    val colorName: String?,
    val deviceId: String?,
    val typeName: String?,
    val frameType: String?,
)
