/*
 * Runs the whole start from the launcher intent, once against a local StoryServer and once with
 * none listening. The first run waits for the feed, then checks that the splash stored a user id
 * the server knows and that the story groups are on screen. The second run checks that no user id
 * is stored and that tapping the feed's retry loads the groups once the server is up.
 */
package com.veltelio.after11pm.start

import android.view.View
import com.veltelio.after11pm.App
import com.veltelio.after11pm.R
import com.veltelio.after11pm.stub.StoryServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The start: MainActivity from the launcher intent, the splash, then the feed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    @Test
    fun theSplashRegistersTheUserAndTheFeedShowsTheStoryGroups() {
        // Each server is stopped in finally, so port 8080 is free again for the next test even
        // after a failure.
        val server = StoryServer.start(8080)
        try {
            val app = AppDriver()
            // Right after setup, before any looper time passes, the splash is the current
            // destination.
            assertEquals(R.id.splashFragment, app.currentDestination)
            app.runUntil(what = "the feed") { app.currentDestination == R.id.feedFragment }
            app.runUntil(what = "the story groups") { "Popular" in app.shownTexts() }

            // The splash stores the id that registration returned, and server.user confirms that
            // the server holds that user.
            val settings = (RuntimeEnvironment.getApplication() as App).appComponent.getSettingsRepository()
            val userId = settings.getUserId()
            assertTrue("no user id stored", userId.isNotBlank())
            assertNotNull("the server has no such user", server.user(userId))
            val texts = app.shownTexts()
            assertTrue(texts.toString(), "New tonight" in texts)
            assertTrue(texts.toString(), "Last Train Home" in texts)
        } finally {
            server.stop()
        }
    }

    @Test
    fun withTheServerDownTheAppStillStartsAndTheFeedOffersARetry() {
        val app = AppDriver()
        app.runUntil(what = "the feed") { app.currentDestination == R.id.feedFragment }
        // The retry text is read from the app's resources, so the check follows the current
        // string.
        val retry = app.activity.getString(R.string.feed_error_no_network_retry)
        app.runUntil(what = "the retry") { retry in app.shownTexts() }
        val settings = (RuntimeEnvironment.getApplication() as App).appComponent.getSettingsRepository()
        // With no server reachable, the stored user id stays blank.
        assertTrue("a user id without a server", settings.getUserId().isBlank())

        // The server comes up: the retry loads the story groups.
        val server = StoryServer.start(8080)
        try {
            // findViewsWithText collects every view whose text matches the retry string, including
            // hidden ones.
            val shown = ArrayList<View>().also { app.activity.window.decorView.findViewsWithText(it, retry, View.FIND_VIEWS_WITH_TEXT) }
            // The walk starts from the first shown match and climbs through its parents to the
            // first one with a click listener, because the text view itself may not hold it.
            generateSequence(shown.first { it.isShown }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            app.runUntil(what = "the story groups") { "Popular" in app.shownTexts() }
        } finally {
            server.stop()
        }
    }
}
