package billing2

/**
 * Only product and offerToken are non-null; other details may be absent.
 */
data class ProductDetailsEntity(
    val product: String,
    val canPurchase: Boolean,
    val type: String?,
    val offerToken: String,
    val billingPeriod: String?,
    val price: String?,
    val originalPrice: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?
)
