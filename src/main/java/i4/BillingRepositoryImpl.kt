/*
 * Connects a billing client to a local purchase store and keeps the two in step. refresh creates
 * the client and connects it. A successful setup in i queries product details for "lifetime_9.99"
 * (in-app) and "general" (subscription), stores them, and queries existing purchases. Purchases
 * from l or from the purchase queries go through processPurchases: they are filtered by product id
 * and RSA signature, acknowledged when PURCHASED, and saved. Callers read results only from the
 * local store, through streams mapped to PurchaseItem or PurchaseType. Each coroutine is launched
 * in a new scope with its own Job, and nothing in this class keeps or cancels those scopes.
 */
package i4

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.veltelio.after11pm.security.KeyProvider
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingClient
import app.mapper2.ItemPreviewMapper
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import p3.PurchaseLocalDataSource
import billing.model.PurchaseItem
import billing.model.PurchaseType
import billing2.PurchaseWrapper
import paywall.PurchaseManager
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import a5.C
import a5.L
import j8.O
import j8.a
import j8.b
import j8.h
import timber.log.Timber

/**
 * Acts as the PurchaseManager for callers and as the listener object passed to the billing client
 * (L, consumeAsync), whose callbacks arrive in d, i, j and l.
 */
class BillingRepositoryImpl(
    private val context: Context,
    private val localDataSource: PurchaseLocalDataSource,
    private val purchaseItemMapper: ItemPreviewMapper
) : PurchaseManager, j8.n_2, j8.f_2, j8.j_2 {

    /**
     * Supplies the base64 public key that processPurchases passes to isSignatureValid.
     */
    private val keyProvider = KeyProvider()
    /**
     * Assigned only in startDataSourceConnections, so every method that touches the client needs
     * refresh to have run first; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var playStoreBillingClient: j8.c_2

    override suspend fun launchPurchaseFlow(activity: Activity, purchase: PurchaseItem) = launchBillingFlow(activity, purchase)

    /**
     * Looks up the item's product details, then builds flow parameters, adding replacement data
     * when a "general" purchase is already stored, and launches the flow on the main dispatcher.
     */
    override suspend fun launchBillingFlow(activity: Activity, item: PurchaseItem) {
        val product = j8.o_2.b_2.a_2()
        product.a = item.product
        // A null type defaults to "inapp", so subscriptions must pass their type explicitly.
        product.b = item.type ?: "inapp"
        val productList = listOf(product.a())
        val queryParamsBuilder = j8.o_2.a_2()
        queryParamsBuilder.a(productList)
        val queryParams = j8.o_2(queryParamsBuilder)

        withContext(Dispatchers.IO) {
            val productDetails = j8.e.a(playStoreBillingClient, queryParams).b?.firstOrNull()
            // When no details come back, a freshly built j8.h_2 is handed to i and no flow is
            // started.
            if (productDetails == null) {
                i(j8.h_2())
                return@withContext
            }
            // The stored subscription, if any, decides below whether the flow is sent as a
            // replacement of that purchase.
            val oldPurchase = localDataSource.findPurchase("general")

            val detailsParamsBuilder = j8.g_2.b_2.a_2()
            detailsParamsBuilder.a = productDetails
            // The offer token ends up as the token of the offer whose a equals item.offerToken, or ""
            // when h is null; when h has no matching offer, first throws NoSuchElementException.
            detailsParamsBuilder.b = productDetails.h?.first { it.a == item.offerToken }?.a ?: ""
            Objects.requireNonNull(
                detailsParamsBuilder.a,
                "ProductDetails is required for constructing ProductDetailsParams."
            )
            Objects.requireNonNull(detailsParamsBuilder.b, "offerToken is required for constructing ProductDetailsParams.")
            val productDetailsParams = j8.g_2.b_2(detailsParamsBuilder)

            val billingFlowParams = j8.g_2.a_2()
            billingFlowParams.a = ArrayList(listOf(productDetailsParams))

            if (oldPurchase != null) {
                val oldPurchaseToken = oldPurchase.purchaseToken
                // The second operand is always empty, so this is true exactly when the stored
                // token is non-empty.
                val hasOldPurchaseInfo = !(TextUtils.isEmpty(oldPurchaseToken) && TextUtils.isEmpty(null))
                val hasExternalTransactionId = !TextUtils.isEmpty(null)
                if (hasOldPurchaseInfo && hasExternalTransactionId) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                }
                // A stored "general" purchase with a null or empty token throws here, because no
                // external transaction id is ever supplied.
                if (!hasOldPurchaseInfo && !hasExternalTransactionId) {
                    throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                }
                val subscriptionUpdateParams = j8.g_2.c_2()
                subscriptionUpdateParams.a = oldPurchaseToken
                // The stored token and this mode value are copied into the builder that becomes
                // billingFlowParams.b.
                subscriptionUpdateParams.b = 5
                val subscriptionUpdateParamsBuilder = j8.g_2.c_2.a_2()
                subscriptionUpdateParamsBuilder.a = subscriptionUpdateParams.a
                subscriptionUpdateParamsBuilder.c = subscriptionUpdateParams.b
                billingFlowParams.b = subscriptionUpdateParamsBuilder
            }

            // Runs on the main dispatcher, after one reconnect attempt and a 2 s wait if the
            // client is not ready.
            RetryPolicies.taskExecutionRetryPolicy(playStoreBillingClient, this@BillingRepositoryImpl) {
                launchFlow(activity, billingFlowParams)
            }
        }
    }

    // Validates the billing flow parameters and opens the purchase screen through ProxyBillingActivity.
    private fun launchFlow(activity: Activity, billingParams: j8.g_2.a_2) {
        playStoreBillingClient.launchBillingFlow(activity, billingParams.a())
    }

    /**
     * Already-acknowledged purchases are skipped; for the rest the result is only logged, so a
     * failed acknowledgement is not retried here.
     */
    suspend fun acknowledgePurchase(purchase: Purchase) {
        fl.a_2.a.a("acknowledgePurchase: $purchase")
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder()
            params.setPurchaseToken(purchase.purchaseToken)
            val result = withContext(Dispatchers.IO) {
                j8.e.a(playStoreBillingClient, params.a())
            }
            fl.a_2.a.a("acknowledgePurchase(), result: ${result.a}")
        }
    }

    /**
     * Saving does not depend on the response code: any non-empty list is stored, even after a
     * failed query.
     */
    fun onProductDetailsResponse(billingResult: j8.h_2, productDetailsList: List<j8.k_2>) {
        if (billingResult.a != 0) {
            fl.a_2.a.j("ProductDetails query failed with response: ${billingResult.a}: ${billingResult.b}")
        } else {
            fl.a_2.a.a("ProductDetails query responded with success. List: $productDetailsList")
        }
        if (productDetailsList.isNotEmpty()) {
            CoroutineScope(Job() + Dispatchers.IO).launch {
                localDataSource.saveProductDetails(productDetailsList)
            }
        }
    }

    override fun getSelectedProduct() = getLifetimePurchase()

    /**
     * Only the first stored row is mapped; with none, callers get a placeholder item with an empty
     * product and all optional fields null.
     */
    override fun getLifetimePurchase(): ei.t_2<PurchaseItem> {
        return localDataSource.observePurchaseDetails("lifetime_9.99").map { products ->
            products.firstOrNull()?.let { purchaseItemMapper.convert(it) }
                ?: PurchaseItem("", true, null, null, null, null, null, null, null)
        }
    }

    /**
     * connect consumes the stored lifetime purchase rather than opening a connection; the client
     * is created by refresh.
     */
    override fun connect() = resetLifetime()

    /**
     * Finds the stored lifetime purchase and consumes it; if none is stored, it does nothing. The
     * result comes back in d with this object as listener.
     */
    override fun resetLifetime() {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            val purchase = localDataSource.findPurchase("lifetime_9.99") ?: return@launch

            // The throw happens inside the launched coroutine, not in the caller of resetLifetime.
            val purchaseToken = purchase.purchaseToken
                ?: throw IllegalArgumentException("Purchase token must be set")
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
            playStoreBillingClient.consumeAsync(consumeParams, this@BillingRepositoryImpl)
        }
    }

    /**
     * With code 0 the stored purchase for this token is deleted on the IO dispatcher; any other
     * code is only logged, and the stored row is kept.
     */
    override fun d(billingResult: j8.h_2, purchaseToken: String) {
        fl.a_2.a.a("onConsumeResponse")
        if (billingResult.a == 0) {
            CoroutineScope(Job() + Dispatchers.IO).launch {
                localDataSource.deletePurchase(purchaseToken)
            }
        } else {
            fl.a_2.a.j("Error consuming purchase with token ($purchaseToken). Response code: ${billingResult.a}")
        }
    }

    override fun disconnect() = endDataSourceConnections()

    override fun endDataSourceConnections() {
        playStoreBillingClient.endConnection()
        fl.a_2.a.a("startDataSourceConnections")
    }

    /**
     * getPurchaseUpdates follows the "general" store and getPurchaseErrors the "lifetime_9.99"
     * store, both mapped through toPurchaseType.
     */
    override fun getPurchaseUpdates(): Flowable<PurchaseType> {
        return localDataSource.observePurchases("general").map { toPurchaseType(it) }
    }

    override fun refresh() = startDataSourceConnections()

    /**
     * Each call builds a new client with this object as listener and replaces the field, then
     * connects the new client.
     */
    override fun startDataSourceConnections() {
        fl.a_2.a.a("startDataSourceConnections")

        // Start the setup for BillingClient
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        playStoreBillingClient = StandInBillingClient(context, this)

        connectToPlayBillingService()
    }

    override fun getProducts() = getSubscriptionPurchases()

    /**
     * Each stored "general" details row becomes one PurchaseItem through the mapper.
     */
    override fun getSubscriptionPurchases(): ei.t_2<List<PurchaseItem>> {
        return localDataSource.observePurchaseDetails("general").map { it.map(purchaseItemMapper::convert) }
    }

    /**
     * Only code 0 starts work: the shared counter is reset to 1, product details and existing
     * purchases are queried, and both run through taskExecutionRetryPolicy. Code 3 and other codes
     * are only logged.
     */
    override fun i(billingResult: j8.h_2) {
        when (billingResult.a) {
            0 -> {
                fl.a_2.a.a("onBillingSetupFinished successfully")
                RetryPolicies.retryCounter.set(1)
                CoroutineScope(Job() + Dispatchers.IO).launch {
                    val lifetimeQueryParamsBuilder = j8.o_2.a_2()
                    val lifetimeProduct = j8.o_2.b_2.a_2()
                    lifetimeProduct.a = "lifetime_9.99"
                    lifetimeProduct.b = "inapp"
                    lifetimeQueryParamsBuilder.a(listOf(lifetimeProduct.a()))
                    val lifetimeQueryParams = j8.o_2(lifetimeQueryParamsBuilder)

                    val subscriptionQueryParamsBuilder = j8.o_2.a_2()
                    val subscriptionProduct = j8.o_2.b_2.a_2()
                    subscriptionProduct.a = "general"
                    subscriptionProduct.b = "subs"
                    subscriptionQueryParamsBuilder.a(listOf(subscriptionProduct.a()))
                    val subscriptionQueryParams = j8.o_2(subscriptionQueryParamsBuilder)

                    // The lifetime query and its save step finish before the subscription query
                    // starts, and a null details list counts as empty.
                    RetryPolicies.taskExecutionRetryPolicy(playStoreBillingClient, this@BillingRepositoryImpl) {
                        val lifetimeResult = j8.e.a(playStoreBillingClient, lifetimeQueryParams)
                        onProductDetailsResponse(lifetimeResult.a, lifetimeResult.b.orEmpty())
                        val subscriptionResult = j8.e.a(playStoreBillingClient, subscriptionQueryParams)
                        onProductDetailsResponse(subscriptionResult.a, subscriptionResult.b.orEmpty())
                    }
                }
                // Launched from here, so it runs alongside the product-details coroutine and does
                // not wait for it.
                queryPurchasesAsync()
            }
            3 -> {
                fl.a_2.a.a("onBillingSetupFinished but billing is not available on this device")
            }
            else -> {
                fl.a_2.a.a("onBillingSetupFinished with failure response code: ${billingResult.a}")
            }
        }
    }

    /**
     * Process-wide helpers; retryCounter lives on this object, so it is shared by every instance.
     */
    object RetryPolicies {
        @JvmField
        var retryCounter: AtomicInteger = AtomicInteger(1)

        /**
         * Runs block once on the main dispatcher in a fresh scope, with no delay.
         */
        fun connectionRetryPolicy(block: () -> Unit) {
            fl.a_2.a.a("connectionRetryPolicy")
            CoroutineScope(Job() + Dispatchers.Main).launch {
                block()
            }
        }

        /**
         * When C() returns false, L is called with the listener and the code waits 2000 ms. The
         * task then runs whether or not the connection has come up in that time.
         */
        fun taskExecutionRetryPolicy(billingClient: a5.a_2, listener: BillingRepositoryImpl, task: suspend () -> Unit) {
            CoroutineScope(Job() + Dispatchers.Main).launch {
                if (!billingClient.C()) {
                    fl.a_2.a.a("taskExecutionRetryPolicy billing not ready")
                    billingClient.L(listener)
                    delay(2000L)
                }
                task()
            }
        }
    }

    /**
     * Each callback here schedules one connectToPlayBillingService call on the main dispatcher.
     */
    override fun j() {
        fl.a_2.a.a("onBillingServiceDisconnected")
        RetryPolicies.connectionRetryPolicy { connectToPlayBillingService() }
    }

    override fun getPurchaseErrors(): Flowable<PurchaseType> {
        return localDataSource.observePurchases("lifetime_9.99").map { toPurchaseType(it) }
    }

    /**
     * Code 0 with a null list does nothing; for the branch logged as "already owned items",
     * purchases are queried again so the store catches up. Other codes are only logged.
     */
    override fun l(billingResult: j8.h_2, purchases: List<Purchase>?) {
        fl.a_2.a.a("onPurchasesUpdated: $purchases")
        when (billingResult.a) {
            0 -> {
                purchases?.let {
                    processPurchases(it.toSet())
                }
            }
            5 -> {
                Timber.e(billingResult.debugMessage)
            }
            7 -> {
                fl.a_2.a.a("already owned items")
                queryPurchasesAsync()
            }
            else -> {
                fl.a_2.a.g("BillingClient.BillingResponse error code: ${billingResult.a}")
            }
        }
    }

    /**
     * Returns true when it called L to start a connection, and false when C() already reported
     * true.
     */
    fun connectToPlayBillingService(): Boolean {

        fl.a_2.a.a("connectToPlayBillingService")

        return if (!playStoreBillingClient.C()) {
            playStoreBillingClient.L(this)
            true
        } else false
    }

    /**
     * Returns the launched Job so a caller can wait for the save step.
     */
    fun processPurchases(purchases: Set<Purchase>): Job {
        return CoroutineScope(Job() + Dispatchers.IO).launch {
            // products.first() throws NoSuchElementException on a purchase with no products, which
            // ends the coroutine before anything is saved. Any other product id is dropped.
            val validPurchases = purchases.filter { purchase ->
                when (purchase.products.first()) {
                    "lifetime_9.99", "general" -> {
                        val isSignatureValid = isSignatureValid(
                            purchase.originalJson,
                            keyProvider.publicKey(),
                            purchase.signature,
                        )
                        fl.a_2.a.a("isSignatureValid: $isSignatureValid")

                        // Acknowledgement runs inside the filter, one purchase after another; the
                        // purchase is kept only if its signature check returned true.
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            acknowledgePurchase(purchase)
                        }

                        isSignatureValid
                    }
                    else -> false
                }
            }

            // Only purchases whose signature checked out are passed on; an empty set is still
            // passed to savePurchases.
            localDataSource.savePurchases(validPurchases)
        }
    }

    /**
     * Checks the SHA1withRSA signature of the purchase JSON against an X.509 RSA public key. Empty
     * input, bad base64 signatures and failed checks return false. A malformed key throws
     * IOException out of the processPurchases filter, and missing algorithms throw
     * RuntimeException.
     */
    private fun isSignatureValid(purchaseData: String, base64PublicKey: String, signature: String): Boolean {
        if (TextUtils.isEmpty(purchaseData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            fl.a_2.a.j("Purchase verification failed: missing data.")
            return false
        }
        val key: PublicKey
        try {
            val decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT)
            key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val message = "Invalid key specification: $e"
            fl.a_2.a.j(message)
            throw IOException(message)
        }
        val signatureBytes: ByteArray
        try {
            // android.util.Base64 reports malformed input with IllegalArgumentException, which is
            // turned into false here.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            fl.a_2.a.j("Base64 decoding failed.")
            return false
        }
        try {
            val signatureVerifier = Signature.getInstance("SHA1withRSA")
            signatureVerifier.initVerify(key)
            // The signature covers the exact UTF-8 bytes of originalJson, so the string must not
            // be reformatted before it reaches this method.
            signatureVerifier.update(purchaseData.toByteArray(Charsets.UTF_8))
            if (signatureVerifier.verify(signatureBytes)) {
                return true
            }
            fl.a_2.a.j("Signature verification failed...")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            fl.a_2.a.j("Invalid key specification.")
        } catch (e: SignatureException) {
            fl.a_2.a.j("Signature exception.")
        }
        return false
    }

    /**
     * Both queries are started back to back inside one retry-policy task, and each response
     * reaches onQueryPurchasesResponse on its own.
     */
    fun queryPurchasesAsync() {

        RetryPolicies.taskExecutionRetryPolicy(playStoreBillingClient, this) {
            fl.a_2.a.a("queryPurchasesAsync called")

            // Query for both INAPP and SUBS purchases
            val inAppParamsBuilder = j8.p.a_2()
            inAppParamsBuilder.a = "inapp"
            val queryInAppPurchaseParams = j8.p(inAppParamsBuilder)

            val subscriptionParamsBuilder = j8.p.a_2()
            subscriptionParamsBuilder.a = "subs"
            val querySubscriptionPurchaseParams = j8.p(subscriptionParamsBuilder)

            // Query INAPP purchases first
            playStoreBillingClient.O(queryInAppPurchaseParams, ::onQueryPurchasesResponse)

            // Then query SUBS purchases
            playStoreBillingClient.O(querySubscriptionPurchaseParams, ::onQueryPurchasesResponse)
        }
    }

    /**
     * Each response is processed and saved on its own, so in-app and subscription results are
     * stored in separate processPurchases runs.
     */
    private fun onQueryPurchasesResponse(billingResult: j8.h_2, purchases: List<Purchase>) {
        if (billingResult.a == 0) {
            processPurchases(purchases.toSet())
        } else {
            fl.a_2.a.g("BillingClient.BillingResponse error code: ${billingResult.a}")
        }
    }

    /**
     * Only the first wrapper's count is looked at. For example, [count=2, count=1] gives OneTime,
     * while an empty list or a count of 3 gives Unknown.
     */
    private fun toPurchaseType(purchases: List<PurchaseWrapper>): PurchaseType = when {
        purchases.isEmpty() -> PurchaseType.Unknown
        purchases.first().count == 1 -> PurchaseType.Subscription
        purchases.first().count == 2 -> PurchaseType.OneTime
        else -> PurchaseType.Unknown
    }
}
