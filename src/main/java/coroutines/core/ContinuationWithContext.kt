/*
 * Keeps a continuation's coroutine context and, on release, hands its intercepted wrapper back to
 * that context's interceptor.
 */
package coroutines.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public abstract class ContinuationWithContext public constructor(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {
    /**
     * Takes the context from completion; a null completion leaves it null, and reading context
     * then throws.
     */
    public constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    public final override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    public final override fun releaseIntercepted() {
        val intercepted = intercepted
        // Release is skipped when nothing was intercepted or the continuation was its own wrapper;
        // otherwise the context must hold a ContinuationInterceptor, or !! throws.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }

        this.intercepted = CompletedContinuation
    }
}
