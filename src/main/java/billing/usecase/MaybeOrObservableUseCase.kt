package billing.usecase

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import app.concurrency.getScope
import ei.d
import ei.e
import ei.g

/**
 * Abstract use case class for operations that expect a result and may fail.
 *
 * A [mode] of 0 runs [buildMaybe], any other value runs [buildObservable].
 * */
abstract class MaybeOrObservableUseCase<in P, T : Any>(
  private val threadExecutor: DispatchingExecutor,
  private val postExecutionThread: ScopeProvider,
  private val mode: Int
) {

  protected open fun buildMaybe(params: P): ei.h_2<T> = Flowable.empty()

  protected open fun buildObservable(params: P): ei.o_2<T> = Observable.empty()

  /**
   * Executes the use case stream.
   *
   * @param params parameter of use case.
   * @param onSuccess block to run for each result.
   * @param onFailure block to run when use case fails.
   */
  fun execute(
    params: P,
    onSuccess: (T) -> Unit,
    onFailure: (Throwable) -> Unit
  ): hi.c_2 {
    // mode is fixed at construction, so each instance always takes the same branch.
    val subscription = when {
      mode != 0 -> {
        val observable = ri.n_2(buildObservable(params), aj.a_2.a(threadExecutor))
            .g(postExecutionThread.getScope())
        // Neither callback has a default in this class, so callers must supply onFailure.
        val observer = mi.f_2<T>({ onSuccess(it) }, { onFailure(it) })
        observable.e(observer)
        observer
      }
      else -> {
        val source = buildMaybe(params)
        // The third argument is false only when the source is an oi.b_2 instance.
        val maybe = oi.l_2(source, aj.a_2.a(threadExecutor), source !is oi.b_2<*>)
            .d(postExecutionThread.getScope())
        val subscriber = vi.c_2<T>({ onSuccess(it) }, { onFailure(it) })
        maybe.e(subscriber)
        subscriber
      }
    }
    return subscription
  }
}

/**
 * execute, with the failure callback under the argument name some callers pass it by.
 */
fun <P, T : Any> MaybeOrObservableUseCase<P, T>.execute(params: P, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): hi.c_2 =
  execute(params, onSuccess, onError)
