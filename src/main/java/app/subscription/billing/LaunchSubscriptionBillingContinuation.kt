package app.subscription.billing

import android.app.Activity
import plans.PlanItem
import androidx.fragment.app.q_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Body of the coroutine started by SubscriptionViewModel's launchBillingFlow
private suspend fun launchSubscriptionBilling(
    viewModel: SubscriptionViewModel,
    activity: Activity,
    purchaseDetails: PlanItem
) {
    // Only the plan's purchase item reaches the billing manager; the rest of the plan details stay
    // here.
    viewModel.billingManager.launchBillingFlow(activity, purchaseDetails.purchaseItem)
}

/**
 * The coroutine body above as the block the plans' buy click launches in the view model's scope: it
 * starts the billing flow for the plan from the activity the click came from. completion is the
 * continuation a resumed block would carry; a new launch passes none.
 */
class LaunchSubscriptionBillingContinuation(
    private val viewModel: SubscriptionViewModel,
    private val activity: q_2,
    private val purchaseDetails: PlanItem,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        launchSubscriptionBilling(viewModel, activity.activity, purchaseDetails)
    }
}
