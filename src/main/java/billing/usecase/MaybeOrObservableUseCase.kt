package billing.usecase

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Abstract use case class for operations that expect a result and may fail.
 *
 * A [mode] of 0 runs [buildMaybe], any other value runs [buildObservable].
 * */
abstract class MaybeOrObservableUseCase<in P, out T>(
  private val threadExecutor: DispatchingExecutor,
  private val postExecutionThread: ScopeProvider,
  private val mode: Int
) {

  protected open fun buildMaybe(params: P): Flowable<out T & Any> = Flowable.empty()

  protected open fun buildObservable(params: P): Observable<out T & Any> = Observable.empty()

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
  ): Disposable {
    // mode is fixed at construction, so each instance always takes the same branch.
    val subscription = when {
      mode != 0 -> {
        val observable = buildObservable(params).subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scope)
        // Neither callback has a default in this class, so callers must supply onFailure.
        observable.subscribe({ onSuccess(it) }, { onFailure(it) })
      }
      else -> {
        val flowable = buildMaybe(params).subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scope)
        flowable.subscribe({ onSuccess(it) }, { onFailure(it) })
      }
    }
    return subscription
  }
}
