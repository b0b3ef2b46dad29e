package billing.usecase

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Abstract use case class for operations that need a parameter and can complete.
 * */
abstract class ParameterizedCompletableUseCase<in P>(
  private val threadExecutor: DispatchingExecutor,
  private val postExecutionThread: ScopeProvider
) {

  protected abstract fun buildCompletable(params: P): Completable

  /**
   * Executes use case completable.
   *
   * @param params parameter of use case.
   * @param onSuccess block to run when use case completes.
   * @param onFailure block to run when use case fails.
   */
  fun execute(
    params: P,
    onSuccess: () -> Unit = {},
    onFailure: (Throwable) -> Unit = {}
  ): Disposable {
    // Built fresh from params on each call, with threadExecutor applied before the post-execution
    // scope.
    val completable = buildCompletable(params).subscribeOn(Schedulers.from(threadExecutor))
        .observeOn(postExecutionThread.scope)
    // With the default no-op failure handler, errors are silently dropped.
    val observer = completable.subscribe({ onSuccess() }, { onFailure(it) })
    return observer
  }
}
