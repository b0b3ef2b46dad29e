/*
 * Declares the hooks a channel receiver offers: a resume attempt, a completion and a result.
 */
package app.channels

import gk.s_2

interface Receive<in E> {

    fun tryResumeReceive(value: Any?): s_2?

    fun completeResumeReceive(value: E)

    val receiveResult: Any?
}
