package app.subscription

import android.os.Looper
import app.di.factory.LoadBillingProductsUseCase
import app.di.factory.UpdateUserUseCase
import app.subscription.billing.FatalityViewModel
import app.subscription.billing.SubscriptionViewModel
import billing.model.PurchaseType
import billing.usecase.QueryPurchasesUseCase
import com.android.billingclient.api.StandInBillingClient
import com.veltelio.after11pm.App
import com.veltelio.after11pm.data.db.io
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The paywall's models on the root's billing parts and the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class PaywallViewModelsTest {

    private val root = (RuntimeEnvironment.getApplication() as App).appComponent

    @After
    fun clear() = StandInBillingClient.clearPurchases()

    private fun updateUser() = UpdateUserUseCase(root.getDispatchingExecutor(), root.getScopeProvider(), root.getItemsSource(),
        root.getStoriesRepository(), root.getSettingsRepository(), root.getTimeProvider())

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Billing connects when the app starts, long before the paywall opens: the store's products are stored by then. */
    private fun connect() {
        root.getBillingFlow().startConnection()
        until { !io { root.getPurchaseManager().getSelectedProduct().blockingGet() }.price.isNullOrEmpty() }
    }

    @Test
    fun thePlansShowWithTheirPricesAndThePurchaseStateIsUnpaid() {
        connect()
        val viewModel = SubscriptionViewModel(updateUser(), root.getBillingFlow(),
            QueryPurchasesUseCase(root.getDispatchingExecutor(), root.getScopeProvider(), root.getPurchaseManager()))
        until { viewModel.purchaseItems.value != null }
        assertEquals(listOf("$2.99", "$39.99"), viewModel.purchaseItems.value!!.map { it.price })
        // The billing flow's next report (here: a new connection) reaches the screen: unpaid.
        root.getBillingFlow().endConnection()
        root.getBillingFlow().startConnection()
        until { viewModel.purchaseEvent.value != null }
        assertEquals(PurchaseType.Unknown, viewModel.purchaseEvent.value)
    }

    @Test
    fun theLifetimeOfferShowsTheStoresProduct() {
        connect()
        val viewModel = FatalityViewModel(
            updateUser(),
            root.getBillingFlow(),
            LoadBillingProductsUseCase(root.getDispatchingExecutor(), root.getScopeProvider(), root.getPurchaseManager())
        )
        until { !viewModel.lifetimePurchase.value?.price.isNullOrEmpty() }
        assertEquals("$9.99", viewModel.lifetimePurchase.value!!.price)
    }
}
