// Stands in for the minified name the sources give Play Billing's Kotlin extensions (billing-ktx's
// queryProductDetails and acknowledgePurchase, which are not served here): each a(client, params) hands on to the
// client's async call and suspends until its listener answers. The details query answers with a ProductDetailsResult
// whose a is the billing result and b the details list.
package j8

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object e {
    suspend fun a(client: BillingClient, params: QueryProductDetailsParams): ProductDetailsResult =
        suspendCancellableCoroutine { continuation ->
            client.queryProductDetailsAsync(params) { result, details -> continuation.resume(ProductDetailsResult(result, details)) }
        }

    suspend fun a(client: BillingClient, params: o_2): ProductDetailsResult = a(client, params.params)

    suspend fun a(client: BillingClient, params: AcknowledgePurchaseParams): BillingResult =
        suspendCancellableCoroutine { continuation ->
            client.acknowledgePurchase(params) { result -> continuation.resume(result) }
        }

    class ProductDetailsResult(val a: BillingResult, val b: List<ProductDetails>?)
}
