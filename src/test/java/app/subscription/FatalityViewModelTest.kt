package app.subscription

import android.os.Looper
import app.di.factory.LoadBillingProductsUseCase
import app.di.factory.UpdateUserUseCase
import app.subscription.billing.FatalityViewModel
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

/** The lifetime offer's model on the root's billing parts and the billing stand-in (unpaid). */
@RunWith(RobolectricTestRunner::class)
class FatalityViewModelTest {

    private val root = (RuntimeEnvironment.getApplication() as App).appComponent

    @After
    fun clear() = StandInBillingClient.clearPurchases()

    @Test
    fun theLifetimeOfferShowsTheStoresProduct() {
        // Billing connects when the app starts, long before the offer opens: the store's products are stored by then.
        root.getBillingFlow().startConnection()
        val stored = System.currentTimeMillis() + 20_000
        while (io { root.getPurchaseManager().getSelectedProduct().blockingGet() }.price.isNullOrEmpty()) {
            check(System.currentTimeMillis() < stored) { "products not stored" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val viewModel = FatalityViewModel(
            UpdateUserUseCase(root.getDispatchingExecutor(), root.getScopeProvider(), root.getItemsSource(), root.getStoriesRepository(),
                root.getSettingsRepository(), root.getTimeProvider()),
            root.getBillingFlow(),
            LoadBillingProductsUseCase(root.getDispatchingExecutor(), root.getScopeProvider(), root.getPurchaseManager())
        )
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.lifetimePurchase.value?.price.isNullOrEmpty()) {
            check(System.currentTimeMillis() < end) { "no product" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("$9.99", viewModel.lifetimePurchase.value!!.price)
    }
}
