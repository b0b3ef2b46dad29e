/*
 * Fetches the selected billing product from the purchase manager as a single use case.
 */
package app.di.factory

import paywall.PurchaseManager
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import billing.model.PurchaseItem
import billing.usecase.SingleUseCase
import app.concurrency.getScheduler
import ei.g
import ei.i

class LoadBillingProductsUseCase(
        private val threadExecutor: DispatchingExecutor,
        private val postExecutionThread: ScopeProvider,
        private val billingRepository: PurchaseManager
): SingleUseCase<PurchaseItem>(
        threadExecutor,
        postExecutionThread
) {

    override fun buildSingle(): ei.t_2<PurchaseItem> {
        // Passes the product stream this class's thread executor, through aj.a_2.a, and then the
        // post-execution provider's scheduler.
        return billingRepository.getSelectedProduct().i(aj.a_2.a(threadExecutor))
            .g(postExecutionThread.getScheduler())
    }

}
