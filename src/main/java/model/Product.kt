package model

import domain.SubProductInfo

/**
 * One product of the member (roadside assistance, credit card, insurance), as the account pages
 * show it. Dates are epoch milliseconds.
 */
data class Product(
    val contractId: String?,
    val validToday: Boolean,
    val productId: String,
    val name: String?,
    val startDate: Long?,
    val endDate: Long?,
    val subProducts: List<SubProductInfo>,
) {
    fun isActive(): Boolean = validToday
}
