/*
 * Marks a closed channel by acting as both a sender and a receiver, with its item and its receive
 * result being the token itself and its completion hooks doing nothing. closeCause returns the
 * stored cause, or a new ClosedReceiveChannelException when none was given.
 */
package app.channels

import bk.d0_2
import gk.s_2
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import w9.f_2

class ClosedToken<E>(
    val cause: Throwable?
) : Send(), Receive<E> {
    override val item: Any get() = this
    override fun completeResumeSend() {}
    override fun completeClosed() {}

    override fun toString(): String = "Closed@${d0_2.i(this)}[$cause]"

    val closeCause: Throwable get() = cause ?: ClosedReceiveChannelException(null)

    override fun tryResumeReceive(value: Any?): s_2? = f_2.u
    override fun completeResumeReceive(value: E) { }
    override val receiveResult: Any? get() = this
    override fun resumeReceiveClosed() {}
}
