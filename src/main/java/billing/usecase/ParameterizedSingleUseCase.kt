package billing.usecase

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Abstract use case class for operations that need a parameter and expect a result.
 * */
abstract class ParameterizedSingleUseCase<in P, out T>(
  private val threadExecutor: DispatchingExecutor,
  private val postExecutionThread: ScopeProvider
) {

  protected abstract fun buildSingle(params: P): Single<out T & Any>

  /**
   * Executes use case single.
   *
   * @param params parameter of use case.
   * @param onSuccess block to run when use case completes.
   * @param onFailure block to run when use case fails.
   */
  fun execute(
    params: P,
    onSuccess: (T) -> Unit,
    onFailure: (Throwable) -> Unit = {}
  ): Disposable {
    // Built from params on each call, with threadExecutor applied before the post-execution scope.
    val single = buildSingle(params).subscribeOn(Schedulers.from(threadExecutor))
        .observeOn(postExecutionThread.scope)
    // onSuccess receives the result; the default onFailure is a no-op, so errors are lost unless a
    // handler is supplied.
    val observer = single.subscribe({ onSuccess(it) }, { onFailure(it) })
    return observer
  }

  companion object {
    /**
     * The form the screens call the use case in, with the use case, its parameters and its success
     * block named: hands on to the use case's execute with the default failure handler.
     */
    fun <P, T> execute(useCase: ParameterizedSingleUseCase<P, T>, params: P, block: (T) -> Unit): Disposable =
      useCase.execute(params, block)
  }
}
