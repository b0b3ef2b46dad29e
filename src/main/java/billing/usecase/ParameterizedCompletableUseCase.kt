package billing.usecase

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import java.util.Objects
import app.concurrency.getScope
import ei.a
import ei.g
import ei.j

/**
 * Abstract use case class for operations that need a parameter and can complete.
 * */
abstract class ParameterizedCompletableUseCase<in P>(
  private val threadExecutor: DispatchingExecutor,
  private val postExecutionThread: ScopeProvider
) {

  protected open fun buildCompletable(params: P): ei.a_2 = buildObservable(params)

  /**
   * The name some use cases build their completable under; each use case overrides one of the two.
   */
  protected open fun buildObservable(params: P): ei.a_2 =
    throw UnsupportedOperationException("buildCompletable or buildObservable must be overridden")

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
  ): hi.c_2 {
    // Built fresh from params on each call, with threadExecutor applied before the post-execution
    // scope.
    val completable = buildCompletable(params).j(aj.a_2.a(threadExecutor))
        .g(postExecutionThread.getScope())
    Objects.requireNonNull(completable, "source is null")
    // The failure handler is passed first here; with the default no-op, errors are silently
    // dropped.
    val observer = mi.c_2({ onFailure(it) }, { onSuccess() })
    completable.a(observer)
    return observer
  }
}
