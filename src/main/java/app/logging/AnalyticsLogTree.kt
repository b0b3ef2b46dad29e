/*
 * Timber tree that sends every log line to analytics by priority and message, ignoring the tag,
 * and also records any attached throwable.
 */
package app.logging

import app.analytics.Analytics
import timber.log.Timber

class AnalyticsLogTree(
    private val analytics: Analytics,
) : Timber.Tree() {

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?,
    ) {
        analytics.log(priority, message)
        if (t != null) {
            analytics.recordException(t)
        }
    }
}
