/*
 * Adds arity to a context-carrying continuation and renders it as a lambda string when it has no
 * completion, otherwise using the base toString.
 */
package coroutines.core

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class LambdaContinuation(
        final override val arity: Int,
        completion: Continuation<Any?>?
) : ContinuationWithContext(completion), FunctionBase<Any?> {
    final override fun toString(): String =
            if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
