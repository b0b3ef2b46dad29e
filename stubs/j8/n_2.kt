// Stands in for the minified name the sources give Play Billing's PurchasesUpdatedListener
// (com.android.billingclient.api.PurchasesUpdatedListener): the listener's onPurchasesUpdated hands on to l, the name the
// sources implement it under.
package j8

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

interface n_2 : PurchasesUpdatedListener {
    fun l(billingResult: BillingResult, purchases: List<Purchase>?)

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) =
        l(billingResult, purchases)
}
