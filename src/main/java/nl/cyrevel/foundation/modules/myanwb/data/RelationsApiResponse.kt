package nl.cyrevel.foundation.modules.myanwb.data

import model.Product
import kotlinx.serialization.Serializable

@Serializable
data class RelationsApiResponse(
    val product: SubProductResponse,
) {
    @Serializable
    data class SubProductResponse(
        val success: Boolean,
        val data: Map<String, RelationsApiProduct>? = null,
    ) {
        /**
         * Null when the call did not succeed, data is absent or no entry has this key. success is
         * checked first, so a failed response yields null even with data. Lookup uses the map key,
         * not the product's own id.
         */
        fun findProduct(productId: String): Product? {
            return if (!success) {
                null
            } else {
                data?.get(productId)?.let { product ->
                    // A product present in the list is reported as granted; the planned end date
                    // stands in when no actual end date is set.
                    Product(
                        null,
                        true,
                        product.id,
                        product.name,
                        product.startDate,
                        product.endDate ?: product.plannedEndDate,
                        emptyList(),
                    )
                }
            }
        }
    }
}
