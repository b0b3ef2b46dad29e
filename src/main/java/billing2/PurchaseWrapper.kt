package billing2

import com.android.billingclient.api.Purchase

class PurchaseWrapper(
    val purchase: Purchase,
    val product: String,
    val purchaseToken: String,
    val count: Int
) {

    var status = 0

    /**
     * Compares only the wrapped Purchase, so a wrapper also equals the bare Purchase.
     */
    override fun equals(other: Any?) = when (other) {
        is PurchaseWrapper -> purchase == other.purchase
        is Purchase -> purchase == other
        else -> false
    }

    override fun hashCode() = purchase.hashCode()
}
