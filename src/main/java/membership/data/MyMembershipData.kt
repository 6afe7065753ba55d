package membership.data

import domain.BikeInsuranceInfo
import model.Product
import nl.cyrevel.foundation.modules.myanwb.data.MembershipDetails

/**
 * Everything the account pages show of the member; each part is null when its section of the
 * relations response failed.
 */
data class MyMembershipData(
    val memberType: MemberType? = null,
    val details: MembershipDetails? = null,
    val address: MembershipAddress? = null,
    val benefits: MembershipBenefits? = null,
    val insurances: List<Product>? = null,
    val creditcards: List<Product>? = null,
    val rsa: List<Product>? = null,
    val bikeInsurances: List<BikeInsuranceInfo>? = null,
)

data class MemberType(val memberType: String, val relationsNumber: String)

data class MembershipAddress(
    val street: String,
    val houseNumber: String?,
    val houseNumberAddition: String?,
    val postalCode: String,
    val city: String,
    val country: String,
    val landlineNumber: String?,
    val mobileNumber: String?,
)

/** total: the member's total benefit in euros; amount: how many benefits it came from. */
data class MembershipBenefits(
    val hasPreferentialPricing: Boolean,
    val showWidget: Boolean,
    val total: String,
    val amount: Int,
)
