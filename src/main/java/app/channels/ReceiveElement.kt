/*
 * Base receiver node whose receive result is fixed at x_2.u; subclasses handle close.
 */
package app.channels

import ae.x_2
import gk.h_2

abstract class ReceiveElement<in E> : h_2(), Receive<E> {
    final override val receiveResult: Any? get() = x_2.u

    abstract fun resumeReceiveClosed(closed: ClosedToken<*>)
}
