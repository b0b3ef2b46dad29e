package app.subscription.billing

import android.app.Activity
import billing.model.PurchaseItem
import androidx.fragment.app.q_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Body of the coroutine started by FatalityViewModel's launchBillingFlow
private suspend fun launchFatalityBilling(
    viewModel: FatalityViewModel,
    activity: Activity,
    purchaseItem: PurchaseItem
) {
    // Hands the chosen item and the activity to the view model's billing manager.
    viewModel.billingManager.launchBillingFlow(activity, purchaseItem)
}

/**
 * The coroutine body above as the block the lifetime offer's buy click launches in the view model's
 * scope: it starts the billing flow for the item from the activity the click came from. completion is
 * the continuation a resumed block would carry; a new launch passes none.
 */
class LaunchFatalityBillingContinuation(
    private val viewModel: FatalityViewModel,
    private val activity: q_2,
    private val purchaseItem: PurchaseItem,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        launchFatalityBilling(viewModel, activity.activity, purchaseItem)
    }
}
