/*
 * Backs the subscription screen. On creation it loads the purchase items into purchaseItems and
 * forwards each purchase type that the billing flow reports to purchaseEvent, keeping both
 * subscriptions in the inherited disposables. billingDisposable is held apart from these and
 * disposed in onCleared.
 */
package app.subscription.billing

import androidx.lifecycle.MutableLiveData
import app.di.factory.UpdateUserUseCase
import app.viewmodel.UpdateUserViewModel
import billing.BillingFlow
import billing.model.PurchaseItem
import billing.model.PurchaseType
import billing.usecase.QueryPurchasesUseCase
import com.veltelio.after11pm.R
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import mi.f_2

class SubscriptionViewModel(
    updateUserUseCase: UpdateUserUseCase,
    @JvmField val billingManager: BillingFlow,
    getPurchaseItemsUseCase: QueryPurchasesUseCase
) : UpdateUserViewModel(updateUserUseCase) {
    /**
     * The plan ids are ISO 8601 durations for one month and one year, each paired with string
     * resources for its name and label.
     */
    sealed class SubscriptionPlan(@JvmField val planId: String, @JvmField val name: Int, @JvmField val label: Int) {
        class MonthlyPlan: SubscriptionPlan("P1M", R.string.subscription_plan_monthly_name, R.string.subscription_plan_monthly_label)
        class YearlyPlan: SubscriptionPlan("P1Y", R.string.subscription_plan_yearly_name, R.string.subscription_plan_yearly_label)
    }

    val purchaseItems = MutableLiveData<List<PurchaseItem>>()
    val purchaseEvent = MutableLiveData<PurchaseType>()
    val lifetimePurchaseEvent = MutableLiveData<PurchaseType>()

    @JvmField var billingDisposable: f_2? = null

    init {
        disposables += getPurchaseItemsUseCase.buildSingle().subscribe {
            purchaseItems.mainThread().value = it
        }

        // Each purchase type the billing flow reports goes to purchaseEvent as it is.
        disposables += billingManager.observeUpdates().subscribe { type ->
            purchaseEvent.mainThread().value = type
        }
    }

    override fun onCleared() {
        // Disposed only when one was stored; super.onCleared is called afterwards, so the parent's
        // cleanup runs last.
        if (billingDisposable != null) {
            billingDisposable!!.dispose()
        }
        super.onCleared()
    }
}
