package p4

import app.analytics2.AnalyticsEvent

/**
 * The analytics interface under the name the feed screen and the fragment factory give it, with the
 * member names they call: track records the event with its parameters through trackEvent
 * (logEvent is the base's).
 */
interface Analytics : app.tracking.Analytics {

    fun track(event: AnalyticsEvent, parameters: Map<String, String> = emptyMap()) =
        trackEvent(event, parameters)

    companion object {
        /** The given analytics under this name; every call hands on to it. */
        @JvmStatic
        fun of(analytics: app.tracking.Analytics): Analytics =
            analytics as? Analytics ?: object : Analytics, app.tracking.Analytics by analytics {}
    }
}
