/*
 * Sends each tracked event to every injected Analytics provider, adding user, device and app
 * fields and the current time. It also passes exceptions and non-debug log lines to Firebase
 * Crashlytics. trackEvent reads the analytics setting first and returns when it is off, so no
 * provider receives the event; recordException and log do not check that setting.
 */
package app.analytics

import android.util.Log
import app.analytics2.AnalyticsEvent
import app.settings.SettingsRepository
import app.time.TimeProvider
import app.tracking.Analytics
import app.tracking.UserInfoSource
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AnalyticsTracker(
    providers: List<Analytics>,
    private val timeProvider: TimeProvider,
    private val userInfoProvider: UserInfoSource,
    private val settingsRepository: SettingsRepository
): Analytics, p4.Analytics {

    private val providers: List<Analytics> = providers

    override fun trackEvent(event: AnalyticsEvent, extra: Map<String, String>) {
        fl.a_2.a.a("trackEvent: ${event.name}, extra = $extra")

        if (!settingsRepository.isAnalyticsEnabled()) return

        for (provider in providers) {
            // Each provider gets its own new map, and the user info and time are read again on
            // each pass of the loop.
            val attributes: MutableMap<String, String> = mutableMapOf()
            val userInfo = userInfoProvider.getUserInfo()

            attributes.apply {
                put("event_id", event.code.toString())
                put("user_id", userInfo.a)
                put("user_source", userInfo.b)
                put("device_id", userInfo.c)
                put("app_id", userInfo.d)
                put("app_version", userInfo.e)
                put("date_event", timeProvider.now().toString())
                // Added last, so a key in extra such as "event_id" or "date_event" replaces the
                // default value put above.
                putAll(extra)
            }

            provider.trackEvent(event, attributes)
        }
    }

    override fun recordException(exception: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    override fun log(priority: Int, message: String) {
        // Only these two priorities are dropped; any other priority, such as Log.INFO or
        // Log.ERROR, reaches the Crashlytics log.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return
        }

        FirebaseCrashlytics.getInstance().log(message)
    }
}
