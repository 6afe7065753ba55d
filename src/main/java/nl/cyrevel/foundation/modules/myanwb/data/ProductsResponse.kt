package nl.cyrevel.foundation.modules.myanwb.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing producten key gives null rather than an empty list.
 */
@Serializable
data class ProductsResponse<T : Any>(
    @SerialName("producten")
    val products: List<T>? = null
) {
    // Labels the value with its serial name
    override fun toString(): String = "ProductsResponse(producten=$products)"
}
