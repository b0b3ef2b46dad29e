package app.subscription.billing

import android.app.Activity
import plans.PlanItem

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
