/*
 * Deserializes a combined membership response in which each section carries its own success flag
 * and optional payload, and converts it into the app's MyMembershipData. Each nested wrapper maps
 * its payload to a domain model only when its flag is set, so a failed section becomes null for
 * that one field while the rest still map. toMyMembershipData calls every wrapper's converter and
 * gathers the results.
 */
package nl.cyrevel.foundation.modules.myanwb.data

import domain.BikeInsuranceInfo
import membership.data.MemberType
import membership.data.MembershipAddress
import membership.data.MembershipBenefits
import membership.data.MyMembershipData
import model.Product
import kotlinx.serialization.Serializable

@Serializable
data class RelationsAppSubsetResponse(
    val memberType: SubMemberTypeResponse,
    val membership: SubMembershipResponse,
    val contact: SubContactResponse,
    val products: Products,
    val benefits: Benefits
) {

    @Serializable
    data class SubMemberTypeResponse(
        val success: Boolean,
        val data: MemberTypeResponse? = null
    ) {
        /**
         * Returns null when the section failed or returned no data; lidtype becomes memberType.
         */
        fun toMemberType(): MemberType? = when {
            success && data != null -> MemberType(
                memberType = data.lidtype,
                relationsNumber = data.relationNumber
            )
            else -> null
        }
    }

    @Serializable
    data class SubMembershipResponse(
        val success: Boolean,
        val data: MembershipResponse? = null
    )

    @Serializable
    data class SubContactResponse(
        val success: Boolean,
        val data: ContactResponse? = null
    ) {
        fun toContactDetails(): MembershipAddress? = when {
            // Street falls back through orEmpty when absent; every other address field is passed
            // through unchanged.
            success && data != null -> with(data.addressAndPhoneNumber) {
                MembershipAddress(
                    street = straat.orEmpty(),
                    houseNumber = huisnummer,
                    houseNumberAddition = huisnummerToevoeging,
                    postalCode = postcode,
                    city = woonplaats,
                    country = landCode,
                    landlineNumber = vastNummer,
                    mobileNumber = mobielNummer
                )
            }
            else -> null
        }
    }

    @Serializable
    data class Products(
        val creditcards: SubGenericProductsResponse,
        val insurances: SubGenericProductsResponse,
        val wegenwacht: SubGenericProductsResponse,
        val fietsDoorlopend: SubBikeInsuranceProductResponse
    )

    @Serializable
    data class SubGenericProductsResponse(
        val success: Boolean,
        val data: GenericProductsResponse? = null
    ) {
        /**
         * Unlike the member type, contact and benefits wrappers, a successful section with no data
         * gives an empty list instead of null, so callers can tell "no products" (empty) from
         * "section failed" (null).
         */
        fun toProductList(): List<Product>? = when {
            success -> data?.genericProducts?.map { it.toModel() } ?: emptyList()
            else -> null
        }
    }

    @Serializable
    data class SubBikeInsuranceProductResponse(
        val success: Boolean,
        val data: BikeInsuranceProductResponse? = null
    ) {
        fun toProductList(): List<BikeInsuranceInfo>? = when {
            // Follows the same rule: success with no data gives an empty list, and failure gives
            // null.
            success -> data?.bikeInsuranceProducts?.map { it.toDomain() } ?: emptyList()
            else -> null
        }
    }

    @Serializable
    data class Benefits(
        val success: Boolean,
        val data: BenefitResponse? = null
    ) {
        /**
         * Success with a missing payload still yields null, the same as a failure.
         */
        fun toBenefits(): MembershipBenefits? = when {
            success && data != null -> MembershipBenefits(
                hasPreferentialPricing = data.hasPreferentialPricing,
                showWidget = data.showWidget,
                total = data.total,
                amount = data.amount
            )
            else -> null
        }
    }

    /**
     * Details are read straight from membership.data without checking its success flag. Wegenwacht
     * feeds rsa, and fietsDoorlopend feeds bikeInsurances.
     */
    fun toMyMembershipData() = MyMembershipData(
        memberType = memberType.toMemberType(),
        details = membership.data?.membershipDetails,
        address = contact.toContactDetails(),
        insurances = products.insurances.toProductList(),
        creditcards = products.creditcards.toProductList(),
        rsa = products.wegenwacht.toProductList(),
        bikeInsurances = products.fietsDoorlopend.toProductList(),
        benefits = benefits.toBenefits(),
    )

}
