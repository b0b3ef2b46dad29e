package com.veltelio.after11pm.jobs

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ratings.RateUsDialogFragment
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.review.StandInReviewManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.RemoteConfigDocument
import com.veltelio.after11pm.App
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.feed.fragments.FeedFragment
import com.veltelio.after11pm.start.AppDriver
import com.veltelio.after11pm.stub.StoryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/**
 * The app-wide services, each from the launcher intent through the screens that use them: the remote
 * config the splash loads, the analytics events the screens send, the user update, the rate-us prompt
 * with the in-app review, the push token and the in-app update check.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppJobsTest {

    private val server = StoryServer.start(8080)
    private val app = RuntimeEnvironment.getApplication() as App
    private val settings = app.appComponent.getSettingsRepository()

    @After
    fun tearDown() {
        server.stop()
        RemoteConfigDocument.restore()
        AppUpdateManager.reset()
        StandInReviewManager.reset()
    }

    // Job 21: the splash loads the config the stand-in serves; the feed's rate-us gate reads its threshold.
    @Test
    fun theConfigServedAtTheStartDecidesWhetherTheFeedAsksForARating() {
        // Served as given: a rating is asked after each 3 completed episodes, and none is completed.
        val first = AppDriver()
        first.openFeed()
        first.runFor(1_000)
        assertNull("asked with no episode completed", first.rateUsDialog())
        first.controller.pause().stop().destroy()

        // The console now asks after each episode; the next start loads that and the feed asks.
        RemoteConfigDocument.publish("ANDROID_APP_CONFIGURATION", """{"showRateUsEachCompletedEpisode": 1}""")
        val second = AppDriver()
        second.openFeed()
        second.runUntil(what = "the rate-us prompt") { second.rateUsDialog() != null }
        val texts = second.shownTexts(second.rateUsDialog()!!.window!!.decorView)
        assertTrue(texts.toString(), second.activity.getString(R.string.rate_us_dialog_title) in texts)
        second.screenshotOf("screen-remote-config-rate-us", second.rateUsDialog()!!.window!!.decorView)
        second.rateUsDialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        second.controller.pause().stop().destroy()

        // A section the app cannot read falls back to its empty model, where the prompt is off.
        RemoteConfigDocument.publish("ANDROID_APP_CONFIGURATION", "null")
        val third = AppDriver()
        third.openFeed()
        third.runFor(1_500)
        assertNull("asked with the section unreadable", third.rateUsDialog())
    }

    // Job 21's error path: a fetch that fails at the start is passed over, and the start goes on.
    @Test
    fun aConfigFetchThatFailsAtTheStartIsPassedOver() {
        FirebaseRemoteConfig.getInstance().failNextFetch(FirebaseRemoteConfigServerException("unavailable"))
        val amplitude = Amplitude.getInstance("default")
        val mark = amplitude.loggedEvents.size
        val started = SystemClock.uptimeMillis()
        val driver = AppDriver()
        driver.openFeed()

        // The splash still registered the user and held for its 3 seconds; no load time is reported.
        assertTrue(SystemClock.uptimeMillis() - started >= 3_000)
        assertTrue(server.user(settings.getUserId()) != null)
        val sent = amplitude.loggedEvents.drop(mark).map { it["event_type"] }
        assertEquals(sent.toString(), "Feed_viewed", sent.first())
        assertFalse(sent.toString(), "Remote_config_loaded" in sent)
    }

    // Job 23: the feed shown and two stories opened reach every analytics stand-in, with their parameters.
    @Test
    fun theEventsTheScreensSendReachEveryAnalyticsStandIn() {
        val amplitude = Amplitude.getInstance(app.getString(R.string.analitycs_amplitude_app_id))
        val amplitudeDefault = Amplitude.getInstance("default")
        val appsFlyer = AppsFlyerLib.getInstance()
        val firebase = FirebaseAnalytics.getInstance(app)
        val marks = listOf(amplitude.loggedEvents.size, amplitudeDefault.loggedEvents.size, appsFlyer.loggedEvents.size,
            firebase.loggedNames.size)

        val driver = AppDriver()
        driver.openFeed()
        driver.tapText("Last Train Home")
        driver.runUntil(what = "the story details") { driver.currentDestination == R.id.storyDetailsFragment }
        driver.runFor(2_000)
        driver.activity.onBackPressedDispatcher.onBackPressed()
        driver.runUntil(what = "the feed again") { driver.currentFragment is FeedFragment && "Static" in driver.shownTexts() }
        driver.runFor(1_000)
        driver.screenshot("screen-analytics-feed")
        driver.tapText("Static")
        // A story with no episode yet opens on its coming-soon page.
        driver.runUntil(what = "the second story") { driver.currentDestination == R.id.comingSoonFragment }
        driver.runFor(1_000)

        val userId = settings.getUserId()
        val sent = amplitude.loggedEvents.drop(marks[0])
        val names = sent.map { it["event_type"] }
        // The start: the config loaded (in under a second), then the feed shown, to the registered user.
        assertEquals(names.toString(), listOf("Remote_config_loaded", "Feed_viewed"), names.take(2))
        assertEquals("0", sent[0]["time_spent"])
        assertEquals("181", sent[0]["event_id"])
        assertEquals(userId, sent[1]["user_id"])
        assertEquals("com.example.after11pm", sent[1]["app_id"])
        // The cards seen, the two stories opened, the first one's details with its first episode.
        assertTrue(names.toString(), "Story_preview_viewed" in names)
        val clicks = sent.filter { it["event_type"] == "Story_preview_clicked" }
        assertEquals(listOf("story-1", "story-3"), clicks.map { it["story_id"] })
        assertTrue(clicks.all { it["event_id"] == "33" && it["user_id"] == userId })
        val details = sent.single { it["event_type"] == "Story_description_viewed" }
        assertEquals(listOf("story-1", "season-1", "episode-1"), listOf(details["story_id"], details["season_id"], details["episode_id"]))
        assertTrue(names.indexOf("Story_description_viewed") > names.indexOf("Story_preview_clicked"))

        // The same events, in the same order and with the same parameters, reach the other stand-ins.
        assertEquals(sent, amplitudeDefault.loggedEvents.drop(marks[1]))
        assertEquals(names, appsFlyer.loggedEvents.drop(marks[2]).map { it["event_name"] })
        assertEquals(sent.map { it - "event_type" }, appsFlyer.loggedEvents.drop(marks[2]).map { it - "event_name" })
        assertEquals(names, firebase.loggedNames.drop(marks[3]))
        assertEquals(sent.map { it["story_id"] }, firebase.loggedParams.drop(marks[3]).map { it.getString("story_id") })
    }

    // Job 24: the feed's resume updates the registered user on the server, the story screen's pause too,
    // at most once in 10 minutes.
    @Test
    fun theScreensUpdateTheUserOnTheServerAtMostEveryTenMinutes() {
        val clock = app.appComponent.getTimeProvider()
        val started = clock.now().time
        val driver = AppDriver()
        driver.openFeed()
        val userId = settings.getUserId()
        driver.runUntil(what = "the first update") { server.userUpdates().size == 1 }
        assertEquals(userId, server.userUpdates().single()["userId"])
        assertTrue(settings.getUserUpdateTime() in started..clock.now().time)
        driver.screenshot("screen-update-user-feed")

        // Leaving the app and coming back a minute later sends nothing.
        driver.controller.pause()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        driver.controller.resume()
        driver.runFor(1_000)
        assertEquals(1, server.userUpdates().size)

        // A story opened; 11 minutes later the app is left from the story screen, which updates the user.
        driver.tapText("Last Train Home")
        driver.runUntil(what = "the story details") { driver.currentDestination == R.id.storyDetailsFragment }
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11))
        driver.controller.pause()
        driver.runUntil(what = "the second update") { server.userUpdates().size == 2 }
        driver.controller.resume()

        // Back on the feed right after: not again.
        driver.activity.onBackPressedDispatcher.onBackPressed()
        driver.runUntil(what = "the feed again") { driver.currentFragment is FeedFragment }
        driver.runFor(1_000)
        assertEquals(2, server.userUpdates().size)
        assertTrue(server.userUpdates().all { it["userId"] == userId })
    }

    // Job 25: the prompt when the completed episodes reach the threshold; "Not now" and "Rate us" on it,
    // the review over the activity, and no prompt once rated.
    @Test
    fun theRatePromptAsksWhenDueAndRatingOpensTheReviewOnce() {
        val amplitude = Amplitude.getInstance("default")
        fun sentSince(mark: Int) = amplitude.loggedEvents.drop(mark).map { it["event_type"] }
        var mark = amplitude.loggedEvents.size

        // Two episodes completed (the served threshold is 3): the feed asks; "Not now" asks again later.
        settings.setRateUsShowScore(2)
        val first = AppDriver()
        first.openFeed()
        first.runUntil(what = "the rate-us prompt") { first.rateUsDialog() != null }
        val dialog = first.rateUsDialog()!!
        val texts = first.shownTexts(dialog.window!!.decorView)
        assertTrue(texts.toString(), "Tell us what you think in a review." in texts)
        first.screenshotOf("screen-rate-us", dialog.window!!.decorView)
        assertEquals(0, settings.getRateUsShowScore())
        assertTrue(sentSince(mark).toString(), "Review_shown" in sentSince(mark))
        mark = amplitude.loggedEvents.size
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        first.runFor(500)
        assertNull(first.rateUsDialog())
        assertTrue(sentSince(mark).toString(), "Review_later_clicked" in sentSince(mark))
        assertTrue(settings.shouldAskRateUs())
        assertTrue(StandInReviewManager.launches().isEmpty())
        first.controller.pause().stop().destroy()

        // Two more: asked again; "Rate us" records the rating and opens the review over the activity.
        settings.setRateUsShowScore(2)
        val second = AppDriver()
        second.openFeed()
        second.runUntil(what = "the rate-us prompt again") { second.rateUsDialog() != null }
        mark = amplitude.loggedEvents.size
        second.rateUsDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        second.runUntil(what = "the review flow") { StandInReviewManager.launches().isNotEmpty() }
        assertSame(second.activity, StandInReviewManager.launches().single())
        assertFalse(settings.shouldAskRateUs())
        assertEquals(listOf("Review_write_clicked"), sentSince(mark).filter { it!!.startsWith("Review") })
        second.controller.pause().stop().destroy()

        // Rated: even when due, the feed no longer asks.
        settings.setRateUsShowScore(2)
        val third = AppDriver()
        third.openFeed()
        third.runFor(1_500)
        assertNull(third.rateUsDialog())
        assertEquals(1, StandInReviewManager.launches().size)
    }

    // Job 26: the app's start saves the token the messaging stand-in hands.
    @Test
    fun theStartSavesThePushTokenTheMessagingServiceHands() {
        val driver = AppDriver()
        driver.openFeed()
        val token = FirebaseMessaging.getInstance().token.result
        assertTrue(token.isNotBlank())
        assertEquals(token, settings.getPushToken())
        driver.screenshot("screen-push-token-feed")
    }

    // Job 27: MainActivity's in-app update check on the Play Core stand-in, each answer the store may give.
    @Test
    fun theUpdateCheckStartsTheFlowTheStoresAnswerCallsFor() {
        fun start(info: AppUpdateInfo) {
            AppUpdateManager.offer(info)
            AppDriver().run {
                runFor(500)
                controller.pause().stop().destroy()
            }
        }

        // No update: nothing started, the app goes on to the feed.
        val plain = AppDriver()
        plain.openFeed()
        plain.screenshot("screen-update-check-feed")
        assertTrue(AppUpdateManager.startedFlows().isEmpty())
        assertEquals(0, AppUpdateManager.completedUpdates())
        plain.controller.pause().stop().destroy()

        // A high-priority update the store lets install at once: the immediate flow.
        start(AppUpdateInfo(AppUpdateInfo.UPDATE_AVAILABLE, AppUpdateInfo.INSTALL_UNKNOWN, 4, IMMEDIATE, FLEXIBLE))
        assertEquals(listOf(IMMEDIATE), AppUpdateManager.startedFlows())
        // Lower priority: the flexible one.
        start(AppUpdateInfo(AppUpdateInfo.UPDATE_AVAILABLE, AppUpdateInfo.INSTALL_UNKNOWN, 3, IMMEDIATE, FLEXIBLE))
        assertEquals(listOf(IMMEDIATE, FLEXIBLE), AppUpdateManager.startedFlows())
        // An update the store allows no flow for: nothing.
        start(AppUpdateInfo(AppUpdateInfo.UPDATE_AVAILABLE, AppUpdateInfo.INSTALL_UNKNOWN, 5))
        assertEquals(listOf(IMMEDIATE, FLEXIBLE), AppUpdateManager.startedFlows())
        // Back in the app while an immediate update runs: it is resumed.
        start(AppUpdateInfo(AppUpdateInfo.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, AppUpdateInfo.INSTALL_UNKNOWN, 0, IMMEDIATE))
        assertEquals(listOf(IMMEDIATE, FLEXIBLE, IMMEDIATE), AppUpdateManager.startedFlows())
        // A flexible update that finished downloading: installed.
        start(AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE, AppUpdateInfo.INSTALL_DOWNLOADED, 0))
        assertEquals(1, AppUpdateManager.completedUpdates())
        assertEquals(3, AppUpdateManager.startedFlows().size)
    }

    private companion object {
        const val FLEXIBLE = 0
        const val IMMEDIATE = 1
    }
}

/** Waits until the splash has opened the feed and the feed shows its story groups. */
private fun AppDriver.openFeed() {
    runUntil(timeoutMillis = 60_000, what = "the feed") { currentDestination == R.id.feedFragment }
    runUntil(timeoutMillis = 60_000, what = "the story groups") { "Popular" in shownTexts() }
}

/** The rate-us prompt the feed put up, while it shows. */
private fun AppDriver.rateUsDialog(): AlertDialog? {
    val fragment = activity.supportFragmentManager.findFragmentByTag(RateUsDialogFragment::class.java.simpleName) as? DialogFragment
    return (fragment?.dialog as? AlertDialog)?.takeIf { it.isShowing }
}

/** Taps the card or row that shows [text], as a finger on it would. */
private fun AppDriver.tapText(text: String) {
    fun View.descendants(): Sequence<View> = sequence {
        yield(this@descendants)
        if (this@descendants is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).descendants())
    }
    val label = activity.window.decorView.descendants()
        .first { it is TextView && it.isShown && it.text.toString() == text }
    generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

/** Saves what [root] (a dialog's window, say) shows to target/<name>.png. */
private fun AppDriver.screenshotOf(name: String, root: View): File {
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val file = File(System.getProperty("screenshot.dir", "target"), "$name.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
