package nl.cyrevel.foundation.modules.myanwb.data

import kotlinx.serialization.Serializable

/**
 * The benefits section of the relations app subset: total is the member's benefit in euros, amount
 * how many benefits it came from.
 */
@Serializable
data class BenefitResponse(
    val hasPreferentialPricing: Boolean,
    val showWidget: Boolean,
    val total: String = "0",
    val amount: Int = 0,
)
