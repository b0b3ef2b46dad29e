/*
 * Base sender node; subclasses supply the item and the completion and close callbacks.
 */
package app.channels

import gk.h_2

abstract class Send : h_2() {

    abstract val item: Any?

    abstract fun completeResumeSend()
    abstract fun completeClosed()
    abstract fun resumeReceiveClosed()
}
