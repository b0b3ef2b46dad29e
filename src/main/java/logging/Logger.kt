package logging

import timber.log.Timber

/**
 * Debug log of the chat screen, through Timber.
 */
object Logger {
    fun d(message: String) {
        Timber.d(message)
    }
}
