/*
 * Declares one cancel operation that takes an optional cancellation cause.
 */
package app.channels

import java.util.concurrent.CancellationException

interface CancelableChannel<E> {
    fun cancel(cause: CancellationException?)
}
