package app.subscription.billing

import android.app.Activity
import billing.model.PurchaseItem

// Body of the coroutine started by FatalityViewModel's launchBillingFlow
private suspend fun launchFatalityBilling(
    viewModel: FatalityViewModel,
    activity: Activity,
    purchaseItem: PurchaseItem
) {
    // Hands the chosen item and the activity to the view model's billing manager.
    viewModel.billingManager.launchBillingFlow(activity, purchaseItem)
}
