package app.di.factory

import paywall.PurchaseManager
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import billing.model.PurchaseItem
import billing.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * This is the only use case here that keeps both executors as properties, because buildSingle uses
 * them directly.
 */
class LoadBillingProductsUseCase(
        private val threadExecutor: DispatchingExecutor,
        private val postExecutionThread: ScopeProvider,
        private val billingRepository: PurchaseManager
): SingleUseCase<PurchaseItem>(
        threadExecutor,
        postExecutionThread
) {

    public override fun buildSingle(): Single<PurchaseItem> {
        // Applies threadExecutor and the post-execution scheduler itself.
        return billingRepository.getSelectedProduct().subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scope)
    }

}
