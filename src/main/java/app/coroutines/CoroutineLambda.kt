/*
 * Runs a suspend block with one receiver as a hand-built continuation: the first invokeSuspend
 * calls the block with this object as its continuation, and a later resume passes the block's
 * result on to completion. Visibility checks are suppressed because it extends an internal
 * coroutine class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class CoroutineLambda<out T>(completion: Continuation<T>?, private val block: suspend (Any?) -> T, private val receiver: Any?) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    /** The label of the state in which this coroutine's invokeSuspend is started or resumed. */
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // Set before the call so that, if the block suspends, its resume lands in state 1.
                label = 1
                result.getOrThrow();
                (block as Function2<Any?, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                result.getOrThrow() // Rethrow exception if trouble
            }
            else -> error("This coroutine had already completed")
        }
}
