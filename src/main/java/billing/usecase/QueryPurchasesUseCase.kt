/*
 * Exposes the purchase manager's product list as a parameterless single use case, so callers get
 * it through SingleUseCase.execute with their own success and failure blocks.
 */
package billing.usecase

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import billing.model.PurchaseItem
import paywall.PurchaseManager
import app.concurrency.getScope
import ei.g
import ei.i

/**
 * Responsible for querying the available products from the billing repository.
 */
class QueryPurchasesUseCase(
  private val threadExecutor: DispatchingExecutor,
  private val postExecutionThread: ScopeProvider,
  private val billingRepository: PurchaseManager
) : SingleUseCase<List<PurchaseItem>>(threadExecutor, postExecutionThread) {

  /**
   * Chains i and g with the same executor and scope that SingleUseCase.execute applies again to
   * this result.
   */
  override fun buildSingle(): ei.t_2<List<PurchaseItem>> {
    return billingRepository.getProducts()
        .i(aj.a_2.a(threadExecutor))
        .g(postExecutionThread.getScope())
  }
}
