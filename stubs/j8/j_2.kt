// Stands in for the minified name the sources give Play Billing's ConsumeResponseListener
// (com.android.billingclient.api.ConsumeResponseListener): onConsumeResponse hands on to d, the name the sources
// implement it under.
package j8

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener

interface j_2 : ConsumeResponseListener {
    fun d(billingResult: BillingResult, purchaseToken: String)

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) = d(billingResult, purchaseToken)
}
