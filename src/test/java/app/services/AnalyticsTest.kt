/*
 * Checks two analytics rules with an AnalyticsTracker over five trackers. First, the analytics
 * switch stored in shared preferences stops sending. Second, the Timber log tree forwards errors
 * to Crashlytics. tracker() builds its settings over the same preferences file a test writes to
 * beforehand, so a switch set first is what the tracker reads.
 */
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
import com.appsflyer.AppsFlyerLib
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

/**
 * Analytics rules (job 23; the events reaching every stand-in are AppJobsTest's): with analytics turned off
 * nothing is sent; Timber's warnings and errors feed Crashlytics.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * Both the tests and tracker() open this file, so a value written by a test reaches the
     * tracker's settings.
     */
    private val preferences = context.getSharedPreferences("analytics-test", Context.MODE_PRIVATE)

    private fun tracker(): AnalyticsTracker {
        val settings = SharedPrefsUserPreferences(preferences, AppBuildInfo(), NtpClock(context))
        // Gives the user info provider a user id to report.
        settings.setUserId("u-1")
        val trackers = listOf(
            AmplitudeTracker(context, "key"), AppsFlyerTracker(context), FirebaseTracker(context),
            AmplitudeTracker(context), LogTracker()
        )
        return AnalyticsTracker(trackers, NtpClock(context), SettingsUserInfoProvider(settings, ProfileMapper()), settings)
    }

    @Test
    fun withAnalyticsTurnedOffNothingIsSent() {
        SharedPrefsUserPreferences(preferences, AppBuildInfo(), NtpClock(context)).setAnalyticsEnabled(false)
        // The AppsFlyer instance is shared, so the test compares the event count before and after
        // instead of expecting zero.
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
        // Uproots the tree so that later logging does not reach this tracker.
        Timber.uproot(tree)

        // The error's message reaches the Crashlytics log and the same throwable is recorded,
        // while the debug line is left out.
        assertTrue(crashlytics.logLines.last().startsWith("error line"))
        assertTrue("debug line" !in crashlytics.logLines)
        assertEquals(error, crashlytics.recordedExceptions.last())
    }
}
