// Stands in for the minified name the sources give Play Billing's BillingClient.queryPurchasesAsync (O, as a5.a_2
// names the client) for the params they build as j8.p (see p.java): hands on to queryPurchasesAsync.
package j8

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResponseListener

fun BillingClient.O(params: p, listener: PurchasesResponseListener) = queryPurchasesAsync(params.params, listener)
