package com.veltelio.after11pm.presentation.settings.presenter

import androidx.lifecycle.MutableLiveData
import app.content.AppBuildInfo
import app.di.factory.ResourceCleanupUseCase
import app.di.factory.UpdateUserUseCase
import app.di.factory.UserRatedUseCase
import app.tracking.Analytics
import app.viewmodel.UpdateUserViewModel
import billing.BillingFlow
import billing.model.PurchaseType
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * State of the settings screen: the app version, the outcome of clearing the cache, the rate-us
 * trigger and the purchase status shown on the plan row.
 */
class SettingsPresenter(
    updateUserUseCase: UpdateUserUseCase,
    val clearCacheUseCase: ResourceCleanupUseCase,
    val analytics: Analytics,
    val rateUsUseCase: UserRatedUseCase,
    billingManager: BillingFlow
) : UpdateUserViewModel(updateUserUseCase) {

    sealed class PurchaseStatus {
        object Absent : PurchaseStatus()
        object Pending : PurchaseStatus()
        object Purchased : PurchaseStatus()
    }

    val jobs = CompositeDisposable()

    val statusState = MutableLiveData(AppBuildInfo().appVersion)
    val cacheState = MutableLiveData<Unit>()
    val cacheErrorState = MutableLiveData<Throwable>()
    val reviewState = MutableLiveData<Unit?>()

    /**
     * No purchase is known until the billing flow reports one.
     */
    val clearState = MutableLiveData<PurchaseStatus>(PurchaseStatus.Absent)

    init {
        billingManager.observeUpdates()
            .subscribe { type ->
                clearState.postValue(if (type == PurchaseType.Unknown) PurchaseStatus.Absent else PurchaseStatus.Purchased)
            }
            .addTo(disposables)
    }

    override fun onCleared() {
        jobs.clear()
        super.onCleared()
    }
}
