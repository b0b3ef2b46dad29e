package app.subscription.billing

import androidx.lifecycle.MutableLiveData
import app.di.factory.LoadBillingProductsUseCase
import app.di.factory.UpdateUserUseCase
import app.viewmodel.UpdateUserViewModel
import billing.BillingFlow
import billing.model.PurchaseItem
import billing.model.PurchaseType
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import mi.f_2

/**
 * Billing view model for the fatality screen; it inherits user updating and exposes the billing
 * manager to the launch coroutine.
 */
class FatalityViewModel(
    updateUserUseCase: UpdateUserUseCase,
    @JvmField val billingManager: BillingFlow,
    lifetimePurchaseDetailsUseCase: LoadBillingProductsUseCase,
) : UpdateUserViewModel(updateUserUseCase) {
    @JvmField var billingDisposable: f_2? = null

    var lifetimePurchase = MutableLiveData<PurchaseItem>()
    var purchaseResult = MutableLiveData<PurchaseType>()

    init {
        // Loading starts when the view model is created; the product goes to lifetimePurchase and the
        // subscription is held in disposables.
        disposables += lifetimePurchaseDetailsUseCase.buildSingle()
            .subscribe { lifetimePurchase.value = it }
    }

}
