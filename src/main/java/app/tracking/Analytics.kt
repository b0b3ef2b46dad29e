package app.tracking

import app.analytics2.AnalyticsEvent

interface Analytics {
    fun trackEvent(event: AnalyticsEvent, extra: Map<String, String> = emptyMap())
    fun recordException(exception: Throwable)
    fun log(priority: Int, message: String)
}
