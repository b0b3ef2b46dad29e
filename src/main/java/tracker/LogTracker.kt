/*
 * Writes each analytics event's name and extra attributes as one Timber debug line; exceptions and
 * log calls are dropped.
 */
package tracker

import app.analytics2.AnalyticsEvent
import app.tracking.Analytics
import timber.log.Timber

class LogTracker : Analytics {

    override fun trackEvent(event: AnalyticsEvent, extra: Map<String, String>) {
        Timber.d("event: ${event.eventName}, attributes: $extra")
    }

    override fun recordException(exception: Throwable) = Unit

    override fun log(priority: Int, message: String) = Unit
}
