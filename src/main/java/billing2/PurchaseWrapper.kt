/*
 * Pairs a billing Purchase with its product, token and count, plus mutable status and id; equality
 * and hashing come solely from the wrapped Purchase.
 */
package billing2

import com.android.billingclient.api.Purchase

class PurchaseWrapper(
    @JvmField
    val purchase: Purchase,
    @JvmField
    val product: String,
    @JvmField
    val purchaseToken: String,
    @JvmField
    val count: Int
) {

    @JvmField
    var status = 0
    @JvmField var id = 0

    /**
     * A bare Purchase also compares equal when it matches the wrapped one.
     */
    override fun equals(other: Any?) = when (other) {
        is PurchaseWrapper -> purchase == other.purchase
        is Purchase -> purchase == other
        else -> false
    }

    override fun hashCode() = purchase.hashCode()
}
