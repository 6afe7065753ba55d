package nl.cyrevel.foundation.modules.myanwb.data

import domain.BikeInsuranceInfo
import domain.CoveredBikeInfo
import kotlinx.serialization.Serializable

/**
 * Properties without defaults (vandaagGeldig, productId, subProducten) must be present when
 * decoding; a missing nullable one becomes null.
 */
@Serializable
data class BikeInsuranceProduct(
    val contractId: String? = null,
    val vandaagGeldig: Boolean,
    val productId: String,
    val productOmschrijving: String? = null,
    val ingangsdatum: Long? = null,
    val einddatum: Long? = null,
    val subProducten: List<SubProduct>,
    val heeftPechHulpRecht: CoveredBike? = null
) {
    fun toDomain(): BikeInsuranceInfo {
        return BikeInsuranceInfo(
            contractId = contractId,
            vandaagGeldig = vandaagGeldig,
            heeftPechHulpRecht = heeftPechHulpRecht?.toDomain()
        )
    }

    @Serializable
    data class CoveredBike(
        val framenummer: String? = null,
        val brandName: String? = null,
        val modelName: String? = null,
        val colorName: String? = null,
        val typeName: String? = null,
        val frameType: String? = null,
        val deviceId: String? = null
    ) {
        /**
         * Copies all seven fields unchanged, nulls included.
         */
        fun toDomain(): CoveredBikeInfo {
            return CoveredBikeInfo(
                framenummer = framenummer,
                brandName = brandName,
                modelName = modelName,
                colorName = colorName,
                deviceId = deviceId,
                typeName = typeName,
                frameType = frameType
            )
        }
    }
}
