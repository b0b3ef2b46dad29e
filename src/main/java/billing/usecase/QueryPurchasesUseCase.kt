package billing.usecase

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import billing.model.PurchaseItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import paywall.PurchaseManager

/**
 * Responsible for querying the available products from the billing repository.
 */
class QueryPurchasesUseCase(
  private val threadExecutor: DispatchingExecutor,
  private val postExecutionThread: ScopeProvider,
  private val billingRepository: PurchaseManager
) : SingleUseCase<List<PurchaseItem>>(threadExecutor, postExecutionThread) {

  /**
   * getProducts is called once per execute; threadExecutor is applied before the post-execution
   * scope, as in the other use cases.
   */
  public override fun buildSingle(): Single<List<PurchaseItem>> {
    return billingRepository.getProducts()
        .subscribeOn(Schedulers.from(threadExecutor))
        .observeOn(postExecutionThread.scope)
  }
}
