package i4

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import com.veltelio.after11pm.security.KeyProvider
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import app.mapper2.ItemPreviewMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import p3.PurchaseLocalDataSource
import billing.model.PurchaseItem
import billing.model.PurchaseStatus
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
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

class BillingRepositoryImpl(
    private val context: Context,
    private val localDataSource: PurchaseLocalDataSource,
    private val purchaseItemMapper: ItemPreviewMapper
) : PurchaseManager, j8.n_2, j8.f_2, j8.j_2 {

    private val keyProvider = KeyProvider()
    private lateinit var playStoreBillingClient: j8.c_2

    override suspend fun launchBillingFlow(activity: Activity, item: PurchaseItem) {
        val product = j8.o_2.b_2.a_2()
        product.a = item.product
        // A null item type defaults to "inapp".
        product.b = item.type ?: "inapp"
        val productList = listOf(product.a())
        val queryParamsBuilder = j8.o_2.a_2()
        queryParamsBuilder.a(productList)
        val queryParams = j8.o_2(queryParamsBuilder)

        withContext(Dispatchers.IO) {
            // Runs on IO. With no matching product details, a new j8.h_2 is passed to i and no
            // flow is launched.
            val productDetails = j8.e.a(playStoreBillingClient, queryParams).b?.firstOrNull()
            if (productDetails == null) {
                i(j8.h_2())
                return@withContext
            }
            // A stored "general" purchase turns this launch into an update that passes the old
            // purchase token on.
            val oldPurchase = localDataSource.findPurchase("general")

            val detailsParamsBuilder = j8.g_2.b_2.a_2()
            detailsParamsBuilder.a = productDetails
            if (productDetails.a() != null) {
                detailsParamsBuilder.b = productDetails.a().b
            }
            // This replaces the value set just above: b ends up as the token of the offer whose a
            // equals item.offerToken, or "" when h is null; when h has no matching offer, first
            // throws NoSuchElementException.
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
                // The external transaction id is always null here, so an old "general" purchase
                // must have a non-empty token, or the second check throws
                // IllegalArgumentException.
                val hasOldPurchaseInfo = !(TextUtils.isEmpty(oldPurchaseToken) && TextUtils.isEmpty(null))
                val hasExternalTransactionId = !TextUtils.isEmpty(null)
                if (hasOldPurchaseInfo && hasExternalTransactionId) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                }
                if (!hasOldPurchaseInfo && !hasExternalTransactionId) {
                    throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                }
                val subscriptionUpdateParams = j8.g_2.c_2()
                subscriptionUpdateParams.a = oldPurchaseToken
                subscriptionUpdateParams.b = 5
                val subscriptionUpdateParamsBuilder = j8.g_2.c_2.a_2()
                subscriptionUpdateParamsBuilder.a = subscriptionUpdateParams.a
                subscriptionUpdateParamsBuilder.c = subscriptionUpdateParams.b
                billingFlowParams.b = subscriptionUpdateParamsBuilder
            }

            // taskExecutionRetryPolicy launches its own coroutine and returns at once, so
            // launchBillingFlow finishes before the purchase screen is shown and cannot see launch
            // errors.
            RetryPolicies.taskExecutionRetryPolicy(playStoreBillingClient, this@BillingRepositoryImpl) {
                launchFlow(activity, billingFlowParams)
            }
        }
    }

    // Validates the billing flow parameters and opens the purchase screen through ProxyBillingActivity.
    private fun launchFlow(activity: Activity, billingParams: j8.g_2.a_2) {
        val client = playStoreBillingClient
        val productDetailsParamsList = billingParams.a
        val hasProductDetails = productDetailsParamsList != null && !productDetailsParamsList.isEmpty()
        if (!hasProductDetails) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val paramsFirst = productDetailsParamsList[0] as j8.g_2.b_2
        for (i in 0 until productDetailsParamsList.size) {
            val paramsIth = productDetailsParamsList[i] as j8.g_2.b_2?
                ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            // Every product must share the first product's type, except that "play_pass_subs" may
            // be mixed with any type.
            if (i != 0 && paramsIth.a.d != paramsFirst.a.d && paramsIth.a.d != "play_pass_subs") {
                throw IllegalArgumentException("All products should have same ProductType.")
            }
        }
        val packageNameFirst = paramsFirst.a.b()
        for (productDetailsParams in productDetailsParamsList) {
            productDetailsParams as j8.g_2.b_2
            // The package-name check is skipped whenever either product is "play_pass_subs".
            if (paramsFirst.a.d != "play_pass_subs" &&
                productDetailsParams.a.d != "play_pass_subs" &&
                packageNameFirst != productDetailsParams.a.b()
            ) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }

        val flowParams = j8.g_2()
        // a is true only when the first product's b() is non-empty, and it feeds hasExtraParams
        // below.
        flowParams.a = hasProductDetails && !(productDetailsParamsList[0] as j8.g_2.b_2).a.b().isEmpty()
        flowParams.b = null
        flowParams.c = null
        flowParams.d = billingParams.b.a()
        flowParams.f = ArrayList<Any?>()
        flowParams.g = false
        flowParams.e = if (productDetailsParamsList != null) {
            vd.s_2.s(productDetailsParamsList)
        } else {
            vd.b_2.w
        }

        // If the client is not ready, j8.z.j is reported and nothing further is built or sent.
        if (!client.C()) {
            client.Q(j8.z.j)
            return
        }

        val skuDetailsList = ArrayList<Any?>()
        skuDetailsList.addAll(flowParams.f)
        val productParamsList = flowParams.e
        val skuIterator = skuDetailsList.iterator()
        val skuDetails = (if (skuIterator.hasNext()) skuIterator.next() else null) as SkuDetails?
        val productParamsIterator = productParamsList.listIterator(0) as vd.q_2
        val firstProductParams =
            (if (productParamsIterator.hasNext()) productParamsIterator.next() else null) as j8.g_2.b_2?
        if (skuDetails != null) {
            throw NullPointerException()
        }
        val productId = firstProductParams!!.a.c
        val productType = firstProductParams.a.d
        // hasExtraParams is false only when there is no account or profile id, a zero d.b, a false
        // a and a false g.
        val hasExtraParams = !(flowParams.b == null && flowParams.c == null && flowParams.d.b == 0 &&
            !flowParams.a && !flowParams.g)

        // The capability checks run in this order and only the first failing one is reported; no
        // purchase intent is requested after any of them.
        if (productType == "subs" && !client.z_2) {
            vd.i_2.f("BillingClient", "Current client doesn't support subscriptions.")
            client.Q(j8.z.l)
        } else if (hasExtraParams && !client.B) {
            vd.i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.")
            client.Q(j8.z.f)
        } else if (skuDetailsList.size > 1 && !client.F) {
            vd.i_2.f("BillingClient", "Current client doesn't support multi-item purchases.")
            client.Q(j8.z.m)
        } else if (!productParamsList.isEmpty() && !client.G) {
            vd.i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.")
            client.Q(j8.z.o)
        } else {
            val future: Future<*>
            if (client.B) {
                val pendingPurchasesSupported = client.C
                val pendingPurchasesEnabled = client.H
                val alternativeBillingEnabled = client.I
                val libraryVersion = client.t
                val bundle = Bundle()
                bundle.putString("playBillingLibraryVersion", libraryVersion)
                val prorationMode = flowParams.d.b
                if (prorationMode != 0) {
                    bundle.putInt("prorationMode", prorationMode)
                }
                if (!TextUtils.isEmpty(flowParams.b)) {
                    bundle.putString("accountId", flowParams.b)
                }
                if (!TextUtils.isEmpty(flowParams.c)) {
                    bundle.putString("obfuscatedProfileId", flowParams.c)
                }
                if (flowParams.g) {
                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putStringArrayList("skusToReplace", arrayListOf<String?>(null))
                }
                if (!TextUtils.isEmpty(flowParams.d.a)) {
                    bundle.putString("oldSkuPurchaseToken", flowParams.d.a)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("originalExternalTransactionId", null)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null)
                }
                if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                    bundle.putBoolean("enablePendingPurchases", true)
                }
                if (alternativeBillingEnabled) {
                    bundle.putBoolean("enableAlternativeBilling", true)
                }

                if (!skuDetailsList.isEmpty()) {
                    val skuDetailsTokens = ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    val skuDetailsIterator = skuDetailsList.iterator()
                    if (skuDetailsIterator.hasNext()) {
                        Objects.requireNonNull(skuDetailsIterator.next() as SkuDetails?)
                        throw NullPointerException()
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (skuDetailsList.size > 1) {
                        val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                        val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                        if (1 < skuDetailsList.size) {
                            Objects.requireNonNull(skuDetailsList[1] as SkuDetails?)
                            throw NullPointerException()
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                } else {
                    // flowParams.f is set to an empty list, so this ProductDetails branch is the
                    // one that runs. With two products, offerIdTokens gets 2 entries and
                    // additionalSkus and additionalSkuTypes get 1 each, taken from the second
                    // product.
                    val additionalSkus = ArrayList<String>(productParamsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(productParamsList.size - 1)
                    val skuDetailsTokens = ArrayList<String>()
                    val offerIdTokens = ArrayList<String>()
                    for (i in 0 until productParamsList.size) {
                        val productParams = productParamsList[i] as j8.g_2.b_2
                        val details = productParams.a
                        if (!details.g.isEmpty()) {
                            skuDetailsTokens.add(details.g)
                        }
                        // One offer token is added per product, in list order and including empty
                        // ones, so the list stays index-aligned with the products.
                        offerIdTokens.add(productParams.b)
                        if (i > 0) {
                            additionalSkus.add((productParamsList[i] as j8.g_2.b_2).a.c)
                            additionalSkuTypes.add((productParamsList[i] as j8.g_2.b_2).a.d)
                        }
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (!additionalSkus.isEmpty()) {
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                }
                // The ProductDetails branch always puts this key, so a client without D stops here
                // after reporting j8.z.n.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.D) {
                    client.Q(j8.z.n)
                    return
                }
                if (skuDetails != null) {
                    throw NullPointerException()
                }
                val hasPackageName: Boolean
                if (!TextUtils.isEmpty(firstProductParams.a.b())) {
                    bundle.putString("skuPackageName", firstProductParams.a.b())
                    hasPackageName = true
                } else {
                    hasPackageName = false
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null)
                }
                val intent = activity.intent
                if (intent == null) {
                    vd.i_2.f("BillingClient", "Activity's intent is null.")
                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                    val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                    bundle.putString("proxyPackage", proxyPackage)
                    try {
                        bundle.putString(
                            "proxyPackageVersion",
                            client.w.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        bundle.putString("proxyPackageVersion", "package not found")
                    }
                }
                // Picks the highest version the client's flags allow: 17 needs G and at least one
                // product, 15 needs E and a package name, otherwise 9 when C is set, else 6.
                val apiVersion = if (client.G && !productParamsList.isEmpty()) {
                    17
                } else if (client.E && hasPackageName) {
                    15
                } else if (client.C) {
                    9
                } else {
                    6
                }
                future = client.S(
                    j8.q_2(client, apiVersion, productId, productType, flowParams, bundle),
                    5000L,
                    null,
                    client.u
                )
            } else {
                future = client.S(j8.r_2(client, productId, productType, 0), 5000L, null, client.u)
            }
            try {
                // Waits at most 5000 ms, matching the timeout given to S; timeout and cancellation
                // both report j8.z.k, and any other exception reports j8.z.j.
                val resultBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
                val responseCode = vd.i_2.a(resultBundle, "BillingClient")
                val debugMessage = vd.i_2.d(resultBundle, "BillingClient")
                // A non-zero response code is reported together with the debug message, and no
                // activity is started.
                if (responseCode != 0) {
                    vd.i_2.f("BillingClient", "Unable to buy item, Error response code: $responseCode")
                    val billingResult = j8.h_2()
                    billingResult.a = responseCode
                    billingResult.b = debugMessage
                    client.Q(billingResult)
                    return
                }
                // The returned BUY_INTENT is handed to ProxyBillingActivity, which is started from
                // the caller's activity.
                val intent = Intent(activity, ProxyBillingActivity::class.java)
                intent.putExtra("BUY_INTENT", resultBundle.getParcelable<PendingIntent>("BUY_INTENT"))
                activity.startActivity(intent)
            } catch (e: TimeoutException) {
                vd.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                client.Q(j8.z.k)
            } catch (e: CancellationException) {
                vd.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                client.Q(j8.z.k)
            } catch (e: Exception) {
                vd.i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                client.Q(j8.z.j)
            }
        }
    }

    suspend fun acknowledgePurchase(purchase: Purchase) {
        fl.a_2.a.a("acknowledgePurchase: $purchase")
        // Already acknowledged purchases are skipped; the acknowledge call runs on IO and its
        // result is only logged.
        if (!purchase.isAcknowledged) {
            val params = j8.a_2.a_3()
            params.a = purchase.purchaseToken
            val result = withContext(Dispatchers.IO) {
                j8.e.a(playStoreBillingClient, params.a())
            }
            fl.a_2.a.a("acknowledgePurchase(), result: ${result.a}")
        }
    }

    fun onProductDetailsResponse(billingResult: j8.h_2, productDetailsList: List<j8.k_2>) {
        if (billingResult.a != 0) {
            fl.a_2.a.j("ProductDetails query failed with response: ${billingResult.a}: ${billingResult.b}")
        } else {
            fl.a_2.a.a("ProductDetails query responded with success. List: $productDetailsList")
        }
        // Details are saved whenever the list is non-empty, even if the response code was not 0.
        if (productDetailsList.isNotEmpty()) {
            CoroutineScope(Job() + Dispatchers.IO).launch {
                localDataSource.saveProductDetails(productDetailsList)
            }
        }
    }

    override fun getLifetimePurchase(): ei.t_2<PurchaseItem> {
        return localDataSource.getPurchases("lifetime_9.99").f { purchaseItemMapper.mapPurchaseFromRoom(it) }
    }

    override fun resetLifetime() {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            // Nothing is consumed when no lifetime purchase is stored; a stored purchase without a
            // token throws inside this coroutine.
            val purchase = localDataSource.findPurchase("lifetime_9.99") ?: return@launch

            val purchaseToken = purchase.purchaseToken
                ?: throw IllegalArgumentException("Purchase token must be set")
            val consumeParams = j8.i_2()
            consumeParams.a = purchaseToken
            val client = playStoreBillingClient
            // Both the not-ready path and a null result from S go through d, so the local record
            // is removed only when consumption reports 0.
            if (!client.C()) {
                d(j8.z.j, consumeParams.a)
            } else if (client.S(
                    j8.d0_2(client, consumeParams, this@BillingRepositoryImpl, 1),
                    30000L,
                    j8.t_2(this@BillingRepositoryImpl, consumeParams, 1),
                    client.P()
                ) == null
            ) {
                d(client.R(), consumeParams.a)
            }
        }
    }

    override fun d(billingResult: j8.h_2, purchaseToken: String) {
        fl.a_2.a.a("onConsumeResponse")
        // On any non-zero code the local purchase is kept and only an error is logged.
        if (billingResult.a == 0) {
            CoroutineScope(Job() + Dispatchers.IO).launch {
                localDataSource.deletePurchase(purchaseToken)
            }
        } else {
            fl.a_2.a.j("Error consuming purchase with token ($purchaseToken). Response code: ${billingResult.a}")
        }
    }

    override fun endDataSourceConnections() {
        val client = playStoreBillingClient
        try {
            client.v.n()
            if (client.y != null) {
                val connection = client.y
                // u and t are changed under connection.s so that a concurrent reader never sees a
                // half-updated connection.
                synchronized(connection.s) {
                    connection.u = null
                    connection.t = true
                }
            }
            // The service is unbound only when both y and x are set; x is cleared in either case.
            if (client.y != null && client.x != null) {
                vd.i_2.e("BillingClient", "Unbinding from service.")
                client.w.unbindService(client.y)
                client.y = null
            }
            client.x = null
            val executorService = client.J
            if (executorService != null) {
                executorService.shutdownNow()
                client.J = null
            }
        } catch (e: Exception) {
            vd.i_2.g("BillingClient", "There was an exception while ending connection!", e)
        } finally {
            // State is set in finally, so it is updated even when teardown throws.
            client.s = 3
        }
        fl.a_2.a.a("startDataSourceConnections")
    }

    override fun observeSubscriptionStatus(): ei.h_2<PurchaseStatus> {
        return localDataSource.observePurchase("general").c { PurchaseStatus(it) }
    }

    override fun startDataSourceConnections() {
        fl.a_2.a.a("startDataSourceConnections")

        // Start the setup for BillingClient
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        // The client is created only here, and every other method reads the lateinit
        // playStoreBillingClient, so calling any of them before startDataSourceConnections throws
        // UninitializedPropertyAccessException.
        playStoreBillingClient = j8.c_2(true, context, this)

        connectToPlayBillingService()
    }

    override fun getSubscriptionPurchases(): ei.t_2<List<PurchaseItem>> {
        return localDataSource.getPurchases("general").f { it.map(purchaseItemMapper::mapPurchaseFromRoom) }
    }

    /**
     * Code 0 resets retryCounter and queries product details, but queryPurchasesAsync is called
     * right away, not after those queries finish. Code 3 and other codes are only logged.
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

                    // Both queries run one after another in a single task, and each response is
                    // saved on its own.
                    RetryPolicies.taskExecutionRetryPolicy(playStoreBillingClient, this@BillingRepositoryImpl) {
                        val lifetimeResult = j8.e.a(playStoreBillingClient, lifetimeQueryParams)
                        onProductDetailsResponse(lifetimeResult.a, lifetimeResult.b.orEmpty())
                        val subscriptionResult = j8.e.a(playStoreBillingClient, subscriptionQueryParams)
                        onProductDetailsResponse(subscriptionResult.a, subscriptionResult.b.orEmpty())
                    }
                }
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

    object RetryPolicies {
        @JvmField
        var retryCounter: AtomicInteger = AtomicInteger(1)

        fun connectionRetryPolicy(block: () -> Unit) {
            fl.a_2.a.a("connectionRetryPolicy")
            // Runs the block once on Main, with no delay and no attempt count.
            CoroutineScope(Job() + Dispatchers.Main).launch {
                block()
            }
        }

        /**
         * When the client is not ready, this starts a connection, waits 2000 ms and then runs the
         * task anyway, whether or not the connection finished; there is no further retry.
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

    override fun j() {
        fl.a_2.a.a("onBillingServiceDisconnected")
        RetryPolicies.connectionRetryPolicy { connectToPlayBillingService() }
    }

    override fun observeLifetimeStatus(): ei.h_2<PurchaseStatus> {
        return localDataSource.observePurchase("lifetime_9.99").c { PurchaseStatus(it) }
    }

    /**
     * Code 0 with null purchases does nothing; code 7 re-queries purchases so that items already
     * owned are stored locally.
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
                fl.a_2.a.e()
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

    fun connectToPlayBillingService(): Boolean {

        fl.a_2.a.a("connectToPlayBillingService")

        // Returns true only when a new connection attempt was started, and false when the client
        // is already ready.
        return if (!playStoreBillingClient.C()) {
            playStoreBillingClient.L(this)
            true
        } else false
    }

    fun processPurchases(purchases: Set<Purchase>): Job {
        return CoroutineScope(Job() + Dispatchers.IO).launch {
            // Only purchases whose first product is "lifetime_9.99" or "general" and whose
            // signature verifies are kept; an empty products list makes first() throw and the
            // whole batch is dropped.
            val validPurchases = purchases.filter { purchase ->
                when (purchase.products.first()) {
                    "lifetime_9.99", "general" -> {
                        val isSignatureValid = isSignatureValid(
                            purchase.originalJson,
                            keyProvider.publicKey(),
                            purchase.signature,
                        )
                        fl.a_2.a.a("isSignatureValid: $isSignatureValid")

                        // Acknowledgement is decided by purchase state alone and runs before the
                        // filter result is returned.
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            acknowledgePurchase(purchase)
                        }

                        isSignatureValid
                    }
                    else -> false
                }
            }

            // The filtered list is saved even when it is empty; an exception thrown inside the
            // filter ends the coroutine before anything is saved.
            localDataSource.savePurchases(validPurchases)
        }
    }

    /**
     * Empty data, key or signature gives false. A malformed key throws IOException rather than
     * returning false, and a missing RSA or SHA1withRSA provider throws RuntimeException; other
     * decode or verify failures give false.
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
            signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            fl.a_2.a.j("Base64 decoding failed.")
            return false
        }
        try {
            val signatureVerifier = Signature.getInstance("SHA1withRSA")
            signatureVerifier.initVerify(key)
            // The signature covers the UTF-8 bytes of the original JSON exactly as received, so
            // the string must not be re-encoded or reformatted.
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
     * In-app and subscription purchases are queried separately, and each response is processed and
     * saved on its own.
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
     * On a non-zero code the result is only logged and stored purchases are left unchanged.
     */
    private fun onQueryPurchasesResponse(billingResult: j8.h_2, purchases: List<Purchase>) {
        if (billingResult.a == 0) {
            processPurchases(purchases.toSet())
        } else {
            fl.a_2.a.g("BillingClient.BillingResponse error code: ${billingResult.a}")
        }
    }
}
