/*
 * Immutable value for one product: its identifier, a purchasable flag and optional offer, price
 * and text details.
 */
package billing.model

data class PurchaseItem(
  val product: String,
  val canPurchase: Boolean,
  val type: String?,
  val offerToken: String?,
  @JvmField val billingPeriod: String?,
  @JvmField val price: String?,
  val title: String?,
  val description: String?,
  val originalJson: String?
)
