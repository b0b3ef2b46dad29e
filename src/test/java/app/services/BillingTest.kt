package app.services

import android.app.Activity
import android.content.Context
import android.os.Looper
import app.billing.BillingManager
import app.billing.PurchaseRepository
import app.concurrency.ScopeProvider
import app.mapper.AppConfigMapper
import app.mapper.LocalNotificationsMapper
import app.mapper.MonetizationMapper
import app.mapper2.ItemPreviewMapper
import app.repository.RemoteConfigRepository
import billing.model.PurchaseType
import billing2.ProductDetailsEntity
import billing2.PurchaseWrapper
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import i4.BillingRepositoryImpl
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Billing (jobs 19, 20): the app's billing code over the Play Billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {

    /** The purchases and product_details tables, kept in memory (the DAOs come with the database). */
    class InMemoryPurchases : PurchaseRepository {
        val products = mutableListOf<ProductDetailsEntity>()
        val saved = BehaviorProcessor.createDefault(emptyList<PurchaseWrapper>())

        override fun observePurchases(productType: String): Flowable<List<PurchaseWrapper>> =
            saved.map { list -> list.filter { it.product == productType } }

        override fun getPurchase(id: String) = saved.value!!.firstOrNull { it.product == id }

        override fun storeProductDetails(productDetails: List<ProductDetails>) {
            synchronized(products) {
                productDetails.forEach { details ->
                    details.subscriptionOfferDetails?.forEach { offer ->
                        val phase = offer.pricingPhases.pricingPhaseList.first()
                        products += ProductDetailsEntity(details.productId, true, details.productType, offer.offerToken,
                            phase.billingPeriod, phase.formattedPrice, null, details.title, details.description, null)
                    }
                    details.oneTimePurchaseOfferDetails?.let { offer ->
                        products += ProductDetailsEntity(details.productId, true, details.productType, "", null,
                            offer.formattedPrice, null, details.title, details.description, null)
                    }
                }
            }
        }

        override fun deletePurchase(purchaseToken: String) {
            saved.onNext(saved.value!!.filter { it.purchaseToken != purchaseToken })
        }

        override fun observePurchaseDetails(productId: String): Single<List<ProductDetailsEntity>> =
            Single.fromCallable { synchronized(products) { products.filter { it.product == productId } } }

        override fun insertPurchases(purchases: List<Purchase>) {
            saved.onNext(saved.value!! + purchases.map {
                PurchaseWrapper(it, it.products.first(), it.purchaseToken, it.purchaseState)
            })
        }
    }

    private val context = RuntimeEnvironment.getApplication() as Context
    private val local = InMemoryPurchases()
    private val repository = BillingRepositoryImpl(context, local, ItemPreviewMapper())
    private val config = RemoteConfigRepository(
        FirebaseRemoteConfig(), Moshi.Builder().build(), RemoteConfigTest.SameThread(),
        LocalNotificationsMapper(), MonetizationMapper(), AppConfigMapper()
    ).also { it.updateRemoteConfig().blockingAwait() }
    private val manager = BillingManager(repository, RemoteConfigTest.SameThread(), object : ScopeProvider {
        override val scope = Schedulers.trampoline()
    }, config)

    @After
    fun clear() = StandInBillingClient.clearPurchases()

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun unpaidTheTypeIsUnknownAndThePaywallListsTheProducts() {
        val types = manager.observeUpdates().test()
        manager.startConnection()
        waitFor { local.products.size == 3 }

        assertEquals(listOf(PurchaseType.Unknown), types.values().distinct())
        val plans = repository.getProducts().blockingGet()
        assertEquals(listOf("general-monthly" to "$2.99", "general-yearly" to "$39.99"), plans.map { it.offerToken to it.price })
        assertEquals("$9.99", repository.getSelectedProduct().blockingGet().price)
    }

    @Test
    fun aPurchaseTheTestSetsIsNotAcceptedWithoutTheKey() {
        manager.startConnection()
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"com.veltelio.after11pm","productId":"general",
               "purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""",
            "c2lnbmF0dXJl"
        )
        StandInBillingClient.setPurchase(purchase)

        runBlocking { repository.processPurchases(setOf(purchase)).join() }
        waitFor { false }

        assertTrue(local.saved.value!!.isEmpty())
        assertEquals(PurchaseType.Unknown, repository.getPurchaseUpdates().blockingFirst())
    }

    @Test
    fun buyingAPlanEndsUnpaid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val types = manager.observeUpdates().test()
        manager.startConnection()
        waitFor { local.products.size == 3 }

        runBlocking { manager.launchBillingFlow(activity, repository.getProducts().blockingGet()[1]) }
        waitFor { false }

        assertTrue(local.saved.value!!.isEmpty())
        assertEquals(listOf(PurchaseType.Unknown), types.values().distinct())
    }

    @Test
    fun inFreeModeNoPurchaseTypeIsSent() {
        val free = RemoteConfigRepository(
            FirebaseRemoteConfig().also { it.setDefaultsAsync(mapOf("ANDROID_LOCAL_NOTIFICATIONS_CONFIG" to "{}",
                "ANDROID_ADS_MONETIZATION" to "{}", "ANDROID_APP_CONFIGURATION" to "{}", "FTT_SUBSCRIPTION_IGNORE" to "true")) },
            Moshi.Builder().build(), RemoteConfigTest.SameThread(), LocalNotificationsMapper(), MonetizationMapper(), AppConfigMapper()
        )
        val types = BillingManager(repository, RemoteConfigTest.SameThread(), object : ScopeProvider {
            override val scope = Schedulers.trampoline()
        }, free).observeUpdates().test()

        types.assertComplete().assertNoValues()
    }
}
