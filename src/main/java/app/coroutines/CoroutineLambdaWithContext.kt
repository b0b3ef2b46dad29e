/*
 * Same three-state machine as CoroutineLambda, but built on ContinuationImpl so the block runs
 * with the given CoroutineContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CoroutineLambdaWithContext<out T>(
        completion: Continuation<T>?,
        context: CoroutineContext,
        private val block: suspend (Any?) -> T,
        private val receiver: Any?
) : ContinuationImpl(completion as Continuation<Any?>, context) {
    /** The label of the state in which this coroutine's invokeSuspend is started or resumed. */
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failed start result is rethrown here, before the block is ever invoked.
                result.getOrThrow();
                (block as Function2<Any?, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                // Moving to 2 makes any further resume of this object fail with the error below.
                label = 2
                result.getOrThrow() // Rethrow exception if trouble
            }
            else -> error("This coroutine had already completed")
        }
}
