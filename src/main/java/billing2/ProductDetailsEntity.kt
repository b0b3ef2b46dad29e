/*
 * Immutable value holder for one billing product's details, exposing each property as a plain Java
 * field; only product, canPurchase and offerToken are never null.
 */
package billing2

data class ProductDetailsEntity(
    @JvmField
    val product: String,
    @JvmField
    val canPurchase: Boolean,
    @JvmField
    val type: String?,
    @JvmField
    val offerToken: String,
    @JvmField
    val billingPeriod: String?,
    @JvmField
    val price: String?,
    @JvmField
    val originalPrice: String?,
    @JvmField
    val title: String?,
    @JvmField
    val description: String?,
    @JvmField
    val originalJson: String?
)
