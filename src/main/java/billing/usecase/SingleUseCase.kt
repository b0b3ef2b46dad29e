package billing.usecase

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import java.util.Objects
import app.concurrency.getScope
import ei.a
import io.reactivex.rxjava3.core.Single
import ei.g
import ei.i
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Abstract use case class for operations that don't need parameters and expect a result.
 * */
abstract class SingleUseCase<out T>(
  private val threadExecutor: DispatchingExecutor,
  private val postExecutionThread: ScopeProvider
) {

  abstract fun buildSingle(): Single<out T & Any>

  /**
   * Executes the use case single.
   *
   * @param onSuccess block to run when use case completes.
   * @param onFailure block to run when use case fails.
   */
  fun execute(
    onSuccess: (T) -> Unit,
    onFailure: (Throwable) -> Unit = {}
  ): hi.c_2 {
    // buildSingle runs on every execute, so subclasses create a new source per call.
    val single = buildSingle().i(aj.a_2.a(threadExecutor))
        .g(postExecutionThread.getScope())
    Objects.requireNonNull(single, "source is null")
    // Only onFailure has a default; leaving it out drops errors without notice.
    val observer = mi.d_2<T>({ onSuccess(it) }, { onFailure(it) })
    single.a(observer)
    return observer
  }

  companion object {
    /**
     * The form the screens call the use case in, with the use case and its success block named:
     * hands on to the use case's execute with the default failure handler.
     */
    fun <T> execute(useCase: SingleUseCase<T>, block: (T) -> Unit): Disposable =
      useCase.execute(block)
  }
}
