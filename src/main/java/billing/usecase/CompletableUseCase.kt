package billing.usecase

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import java.util.Objects
import app.concurrency.getScope
import ei.a
import ei.g
import ei.j

/**
 * Abstract use case class for operations that don't expect results, but may fail.
 * */
abstract class CompletableUseCase(
  private val threadExecutor: DispatchingExecutor,
  private val postExecutionThread: ScopeProvider
) {

  protected abstract fun buildCompletable(): ei.a_2

  /**
   * Executes the use case completable.
   *
   * @param onSuccess block to run when use case completes.
   * @param onFailure block to run when use case fails.
   */
  fun execute(
    onSuccess: () -> Unit = {},
    onFailure: (Throwable) -> Unit = {}
  ): hi.c_2 {
    // A new completable is built on every call, with threadExecutor applied first and the
    // post-execution scope second.
    val observable = buildCompletable().j(aj.a_2.a(threadExecutor))
        .g(postExecutionThread.getScope())
    Objects.requireNonNull(observable, "source is null")

    // Failure is passed before success here; the default onFailure swallows errors.
    val observer = mi.c_2({ onFailure(it) }, { onSuccess() })
    observable.a(observer)
    return observer
  }
}
