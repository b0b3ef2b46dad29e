/*
 * Implementers supply trackEvent, recordException and log; logEvent and reportException forward to
 * them, and extras default to an empty map.
 */
package app.tracking

import app.analytics2.AnalyticsEvent

interface Analytics {
    fun trackEvent(event: AnalyticsEvent, extra: Map<String, String> = emptyMap())
    fun recordException(exception: Throwable)
    fun log(priority: Int, message: String)

    // The names some callers use for these.
    fun logEvent(event: AnalyticsEvent, extra: Map<String, String> = emptyMap()) = trackEvent(event, extra)
    fun reportException(exception: Throwable) = recordException(exception)
}
