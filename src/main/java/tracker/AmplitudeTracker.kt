/*
 * Logs each analytics event to Amplitude by name with the extra map; exceptions and log lines are
 * dropped.
 */
package tracker

import android.content.Context
import app.analytics2.AnalyticsEvent
import app.tracking.Analytics
import com.amplitude.api.Amplitude

class AmplitudeTracker(context: Context, apiKey: String?) : Analytics {

    constructor(context: Context) : this(context, null)

    /**
     * With no key the named instance is "default", and initialize gets the key just as it was
     * passed.
     */
    private val amplitude: Amplitude = Amplitude.getInstance(apiKey ?: "default").initialize(context, apiKey)

    override fun trackEvent(event: AnalyticsEvent, extra: Map<String, String>) {
        amplitude.logEvent(event.eventName, extra)
    }

    override fun recordException(exception: Throwable) = Unit

    override fun log(priority: Int, message: String) = Unit
}
