/*
 * Channel whose buffer always reports itself as empty, so each offer goes through offerInternal.
 * offerInternal tries the base offer first and returns at once on x_2.u. On x_2.v it tries to
 * queue the element as a SendItem and retries when a live receiver sits at the tail. On close,
 * onClosedIdempotent releases the pending senders.
 */
package app.channels

import ae.x_2
import jf.d_2
import kotlinx.coroutines.internal.UndeliveredElementException

class ConflatedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {

    override val isBufferAlwaysEmpty: Boolean get() = true

    override val isBufferEmpty: Boolean get() = true

    override fun offerInternal(element: E): Any {
        var result: Any
        while (true) {
            result = super.offerInternal(element)
            if (result === x_2.u) return x_2.u
            // Any result other than x_2.u or x_2.v leaves the loop and must be a ClosedToken, or
            // the check below throws IllegalStateException.
            if (result !== x_2.v) break
            val head = queue
            val sendItem = SendBuffer.SendItem(element)
            // Append the element to the queue unless a receiver is waiting at its tail
            var receive: Receive<*>?
            while (true) {
                val previous = head.s()
                if (previous is Receive<*>) {
                    receive = previous
                    break
                }
                // If j returns false and the node is not a receiver, the inner loop reads the node
                // again and retries.
                if (previous.j(sendItem, head)) {
                    receive = null
                    break
                }
            }
            if (receive == null) return x_2.u
            // A receiver that is not a ClosedToken sends control back to the outer loop, which
            // offers the element to the base class again.
            if (receive is ClosedToken<*>) return receive
        }
        check(result is ClosedToken<*>) { "Invalid offerInternal result $result" }
        return result
    }

    override fun onClosedIdempotent(value: Any?, closed: ClosedToken<*>) {
        var onUndeliveredElementException: UndeliveredElementException? = null
        when {
            // A null value has no pending senders to release.
            value == null -> {}
            // The list is walked from its last index down to the first.
            value is ArrayList<*> -> for (i in value.lastIndex downTo 0) {
                val element = value[i] as Send
                if (element is SendBuffer.SendItem<*>) {
                    // The exception gathered so far is passed into each call and replaced by its
                    // result, so the value left after the last item is what gets thrown.
                    onUndeliveredElementException = onUndeliveredElement?.let {
                        d_2.g(it, element.element, onUndeliveredElementException)
                    }
                } else {
                    // Senders that are not buffered items are resumed with the close instead of
                    // reported undelivered.
                    element.completeClosed()
                }
            }
            else -> {
                // A single pending sender arrives on its own, not wrapped in a list, and is
                // handled in the same way as a list entry.
                val send = value as Send
                if (send is SendBuffer.SendItem<*>) {
                    onUndeliveredElementException = onUndeliveredElement?.let { d_2.g(it, send.element, null) }
                } else {
                    send.completeClosed()
                }
            }
        }
        // Thrown only after the whole list has been handled.
        onUndeliveredElementException?.let { throw it }
    }
}
