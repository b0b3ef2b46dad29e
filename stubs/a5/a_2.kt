// Stands in for the minified name the sources give Play Billing's BillingClient
// (com.android.billingclient.api.BillingClient), and for its members under the names the sources call: C() isReady,
// L(listener) startConnection, O(params, listener) queryPurchasesAsync.
package a5

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams

typealias a_2 = BillingClient

fun BillingClient.C(): Boolean = isReady

fun BillingClient.L(listener: BillingClientStateListener) = startConnection(listener)

fun BillingClient.O(params: QueryPurchasesParams, listener: PurchasesResponseListener) = queryPurchasesAsync(params, listener)
