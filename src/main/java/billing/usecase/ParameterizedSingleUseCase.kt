package billing.usecase

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import java.util.Objects
import app.concurrency.getScope
import ei.a
import ei.g
import ei.i
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Abstract use case class for operations that need a parameter and expect a result.
 * */
abstract class ParameterizedSingleUseCase<in P, T : Any>(
  private val threadExecutor: DispatchingExecutor,
  private val postExecutionThread: ScopeProvider
) {

  protected abstract fun buildSingle(params: P): ei.t_2<T>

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
  ): hi.c_2 {
    // Built from params on each call, with threadExecutor applied before the post-execution scope.
    val single = buildSingle(params).i(aj.a_2.a(threadExecutor))
        .g(postExecutionThread.getScope())
    Objects.requireNonNull(single, "source is null")
    // onSuccess receives the result; the default onFailure is a no-op, so errors are lost unless a
    // handler is supplied.
    val observer = mi.d_2<T>({ onSuccess(it) }, { onFailure(it) })
    single.a(observer)
    return observer
  }

  companion object {
    /**
     * The form the screens call the use case in, with the use case, its parameters and its success
     * block named: hands on to the use case's execute with the default failure handler.
     */
    fun <P, T : Any> execute(useCase: ParameterizedSingleUseCase<P, T>, params: P, block: (T) -> Unit): Disposable =
      useCase.execute(params, block)
  }
}

/**
 * execute, with the callbacks under the argument names some callers pass them by.
 */
fun <P, T : Any> ParameterizedSingleUseCase<P, T>.execute(params: P, onNext: (T) -> Unit, onError: (Throwable) -> Unit): hi.c_2 =
  execute(params, onNext, onError)
