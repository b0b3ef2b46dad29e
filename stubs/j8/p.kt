// The client's queryPurchasesAsync for the params the sources build as j8.p (see p.java), under the name they call
// it by (a5.a_2's O).
package j8

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResponseListener

fun BillingClient.O(params: p, listener: PurchasesResponseListener) = queryPurchasesAsync(params.params, listener)
