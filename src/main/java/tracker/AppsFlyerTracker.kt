/*
 * Forwards each analytics event's name and extra map to the AppsFlyer singleton, using the context
 * given at construction; recordException and log do nothing.
 */
package tracker

import android.content.Context
import app.analytics2.AnalyticsEvent
import app.tracking.Analytics
import com.appsflyer.AppsFlyerLib

class AppsFlyerTracker(private val context: Context) : Analytics {

    override fun trackEvent(event: AnalyticsEvent, extra: Map<String, String>) {
        AppsFlyerLib.getInstance().logEvent(context, event.eventName, extra)
    }

    override fun recordException(exception: Throwable) = Unit

    override fun log(priority: Int, message: String) = Unit
}
