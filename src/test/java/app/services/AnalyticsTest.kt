package app.services

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.analytics.AnalyticsTracker
import app.analytics.SettingsUserInfoProvider
import app.analytics2.AnalyticsEvent
import app.clock.NtpClock
import app.content.AppBuildInfo
import app.logging.AnalyticsLogTree
import app.mapper2.ProfileMapper
import app.repository.SharedPrefsUserPreferences
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber
import tracker.AmplitudeTracker
import tracker.AppsFlyerTracker
import tracker.FirebaseTracker
import tracker.LogTracker

/** Analytics (job 23): an app event fans out to every tracker with the user's data; Timber feeds Crashlytics. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val context = RuntimeEnvironment.getApplication() as Context
    private val preferences = context.getSharedPreferences("analytics-test", Context.MODE_PRIVATE)

    private fun tracker(): AnalyticsTracker {
        val settings = SharedPrefsUserPreferences(preferences, AppBuildInfo(), NtpClock(context))
        settings.setUserId("u-1")
        val trackers = listOf(
            AmplitudeTracker(context, "key"), AppsFlyerTracker(context), FirebaseTracker(context),
            AmplitudeTracker(context), LogTracker()
        )
        return AnalyticsTracker(trackers, NtpClock(context), SettingsUserInfoProvider(settings, ProfileMapper()), settings)
    }

    @Test
    fun anAppEventReachesEveryTracker() {
        tracker().trackEvent(AnalyticsEvent.FeedViewed, mapOf("screen" to "feed"))

        val amplitude = Amplitude.getInstance("key").loggedEvents.last()
        assertEquals("Feed_viewed", amplitude["event_type"])
        assertEquals("31", amplitude["event_id"])
        assertEquals("u-1", amplitude["user_id"])
        assertEquals("feed", amplitude["screen"])
        assertEquals("Feed_viewed", Amplitude.getInstance("default").loggedEvents.last()["event_type"])
        assertEquals("Feed_viewed", AppsFlyerLib.getInstance().loggedEvents.last()["event_name"])
        val firebase = FirebaseAnalytics.getInstance(context)
        assertEquals("Feed_viewed", firebase.loggedNames.last())
        assertEquals("com.example.after11pm", firebase.loggedParams.last().getString("app_id"))
    }

    @Test
    fun withAnalyticsTurnedOffNothingIsSent() {
        SharedPrefsUserPreferences(preferences, AppBuildInfo(), NtpClock(context)).setAnalyticsEnabled(false)
        val before = AppsFlyerLib.getInstance().loggedEvents.size

        tracker().trackEvent(AnalyticsEvent.FeedViewed)

        assertEquals(before, AppsFlyerLib.getInstance().loggedEvents.size)
    }

    @Test
    fun logTreeSendsWarningsAndErrorsToCrashlyticsButNotDebugLines() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val tree = AnalyticsLogTree(tracker())
        val error = IllegalStateException("broken")

        Timber.plant(tree)
        Timber.d("debug line")
        Timber.e(error, "error line")
        Timber.uproot(tree)

        assertTrue(crashlytics.logLines.last().startsWith("error line"))
        assertTrue("debug line" !in crashlytics.logLines)
        assertEquals(error, crashlytics.recordedExceptions.last())
    }
}
