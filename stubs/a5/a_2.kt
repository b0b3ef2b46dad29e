// Stands in for the minified name the sources give Play Billing's BillingClient
// (com.android.billingclient.api.BillingClient), and for its members under the names the sources call: C() isReady,
// L(listener) startConnection (O, queryPurchasesAsync, takes the j8.p params: see j8/p.kt).
package a5

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener

typealias a_2 = BillingClient

fun BillingClient.C(): Boolean = isReady

fun BillingClient.L(listener: BillingClientStateListener) = startConnection(listener)
