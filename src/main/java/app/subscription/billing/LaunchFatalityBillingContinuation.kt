package app.subscription.billing

import android.app.Activity
import androidx.lifecycle.viewModelScope
import billing.model.PurchaseItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Body of the coroutine started by FatalityViewModel's launchBillingFlow
private suspend fun launchFatalityBilling(
    viewModel: FatalityViewModel,
    activity: Activity,
    purchaseItem: PurchaseItem
) {
    // Hands the chosen item and the activity to the view model's billing manager.
    viewModel.billingManager.launchBillingFlow(activity, purchaseItem)
}

// Starts that coroutine in the view model's scope; Java click listeners call this
fun launchFatalityBillingFlow(viewModel: FatalityViewModel, activity: Activity, purchaseItem: PurchaseItem): Job =
    viewModel.viewModelScope.launch { launchFatalityBilling(viewModel, activity, purchaseItem) }
