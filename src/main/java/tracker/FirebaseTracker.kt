/*
 * Logs each analytics event to Firebase Analytics under its name; exceptions and log lines are
 * dropped.
 */
package tracker

import android.content.Context
import androidx.core.os.bundleOf
import app.analytics2.AnalyticsEvent
import app.tracking.Analytics
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(context: Context) : Analytics {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun trackEvent(event: AnalyticsEvent, extra: Map<String, String>) {
        // Each extra entry becomes one string value in the bundle; an empty map gives an empty
        // bundle.
        firebaseAnalytics.logEvent(event.eventName, bundleOf(*extra.toList().toTypedArray()))
    }

    override fun recordException(exception: Throwable) = Unit

    override fun log(priority: Int, message: String) = Unit
}
