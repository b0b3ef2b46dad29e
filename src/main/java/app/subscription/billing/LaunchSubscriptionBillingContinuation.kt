package app.subscription.billing

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.subscription.plan.PlanItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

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

// Starts that coroutine in the view model's scope; Java click listeners call this
fun launchSubscriptionBillingFlow(viewModel: SubscriptionViewModel, activity: Activity, purchaseDetails: PlanItem): Job =
    viewModel.viewModelScope.launch { launchSubscriptionBilling(viewModel, activity, purchaseDetails) }
