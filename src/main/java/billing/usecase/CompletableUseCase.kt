package billing.usecase

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Abstract use case class for operations that don't expect results, but may fail.
 * */
abstract class CompletableUseCase(
  private val threadExecutor: DispatchingExecutor,
  private val postExecutionThread: ScopeProvider
) {

  protected abstract fun buildCompletable(): Completable

  /**
   * Executes the use case completable.
   *
   * @param onSuccess block to run when use case completes.
   * @param onFailure block to run when use case fails.
   */
  fun execute(
    onSuccess: () -> Unit = {},
    onFailure: (Throwable) -> Unit = {}
  ): Disposable {
    // A new completable is built on every call, with threadExecutor applied first and the
    // post-execution scope second.
    val observable = buildCompletable().subscribeOn(Schedulers.from(threadExecutor))
        .observeOn(postExecutionThread.scope)
    // The default onFailure swallows errors.
    val observer = observable.subscribe({ onSuccess() }, { onFailure(it) })
    return observer
  }
}
