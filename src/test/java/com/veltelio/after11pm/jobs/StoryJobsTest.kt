package com.veltelio.after11pm.jobs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.veltelio.after11pm.App
import com.veltelio.after11pm.R
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment
import com.veltelio.after11pm.presentation.story.fragment.ComingSoonFragment
import com.veltelio.after11pm.presentation.story.fragment.StoryDetailsFragment
import com.veltelio.after11pm.start.AppDriver
import com.veltelio.after11pm.stub.StoryServer
import episode.model.isDownloaded
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/**
 * How long, in the main looper's time, a step may take: the looper's time runs ahead of the
 * background threads' (downloads, database), more so on a busy machine.
 */
private const val WAIT = 120_000L

/**
 * The story group's jobs, each from the launcher: splash, feed, a tap on a story card, and on
 * through the screens as a reader goes, on the story server stand-in's catalogue.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StoryJobsTest {

    private var server: StoryServer? = StoryServer.start(8080)
    private val repository get() = (RuntimeEnvironment.getApplication() as App).appComponent.getStoriesRepository()

    @After
    fun tearDown() {
        server?.stop()
    }

    @Test
    fun storyDetailsShowsTheStoryItsSeasonsAndEpisodesAndReadsContinuesAndStartsOver() {
        val app = AppDriver()
        app.runUntil(WAIT, what = "the feed") { "Last Train Home" in app.shownTexts() }
        // GET stories/story-1: its title, the first season's teaser, the tags, the episodes button;
        // the current episode is downloaded at once (GET episodes/episode-1 and its media).
        app.openStoryAndWaitForItsDownload("Last Train Home")
        val texts = app.shownTexts()
        for (text in listOf("Last Train Home", "Two strangers, one missed stop.", "Mystery, Chat", "Read", "Episode 1 of 2")) {
            assertTrue("$text in $texts", text in texts)
        }
        assertTrue(io { repository.getEpisodeDetails("episode-1").blockingGet() }.isDownloaded)
        assertFalse(io { repository.getEpisodeDetails("episode-2").blockingGet() }.isDownloaded)
        app.screenshot("screen-story-details")

        // The episodes panel: a tab per season, the chosen season's episodes.
        app.openEpisodesPanel()
        app.runUntil(WAIT, what = "the episodes") { "The Notebook" in app.shownTexts() }
        val tabs = app.detailsBinding()!!.selectEpisodePanelView.binding.tabLayout as TabLayout
        assertEquals(listOf("Season 1", "Season 2"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue("The Message" in app.shownTexts())
        app.screenshot("screen-story-episodes")

        // The second episode downloaded from its row (GET episodes/episode-2), then ready to start.
        app.tap(app.rowOf("The Notebook").findViewById(R.id.downloadView))
        app.runUntil(WAIT, what = "tap to start") { "Tap to start" in app.shownTexts() }
        assertTrue(io { repository.getEpisodeDetails("episode-2").blockingGet() }.isDownloaded)

        // The second season lists its own episode.
        tabs.getTabAt(1)!!.select()
        app.runUntil(WAIT, what = "the second season") { "Snapshots" in app.shownTexts() && "The Notebook" !in app.shownTexts() }

        // Back closes the panel first; Read opens the first episode where it starts: a chat.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.runUntil(WAIT, what = "the panel to close") { !app.detailsBinding()!!.selectEpisodePanelView.isShown }
        assertEquals(R.id.storyDetailsFragment, app.currentDestination)
        app.tap(app.detailsBinding()!!.primaryButton)
        app.runUntil(WAIT, what = "the chat") { app.currentDestination == R.id.chatFragment }
        app.runUntil(WAIT, what = "the chat to load") { (app.currentFragment as ChatFragment).viewModel.currentMessage != null }
        app.tapChat()
        app.tapChat()
        app.runUntil(WAIT, what = "two messages") { "Yes. The board went dark." in app.shownTexts() }

        // Back on the story, the started episode can be continued or started over.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.runUntil(WAIT, what = "continue") { app.currentDestination == R.id.storyDetailsFragment && "Continue" in app.shownTexts() }
        assertTrue("Start over" in app.shownTexts())
        val progress = io { repository.getEpisodeDetails("episode-1").blockingGet() }.currentEpisodeProgress
        assertTrue(progress > 0f)
        app.runFor(500)
        app.screenshot("screen-story-details-continue")

        // Continue resumes where the reader was.
        app.tap(app.detailsBinding()!!.primaryButton)
        app.runUntil(WAIT, what = "the chat again") { app.currentDestination == R.id.chatFragment && "Yes. The board went dark." in app.shownTexts() }
        assertTrue("Are you still at the station?" in app.shownTexts())

        // Start over asks first: cancelled, the progress stays; confirmed, it is cleared and the
        // episode opens from its start.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.runUntil(WAIT, what = "start over") { app.currentDestination == R.id.storyDetailsFragment && "Start over" in app.shownTexts() }
        app.tap(app.detailsBinding()!!.secondaryButton)
        app.runUntil(WAIT, what = "the dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        app.screenshotWithDialog("screen-story-start-over", ShadowAlertDialog.getLatestAlertDialog())
        app.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE))
        assertEquals(R.id.storyDetailsFragment, app.currentDestination)
        assertTrue("Continue" in app.shownTexts())
        assertEquals(progress, io { repository.getEpisodeDetails("episode-1").blockingGet() }.currentEpisodeProgress)
        app.tap(app.detailsBinding()!!.secondaryButton)
        app.runUntil(WAIT, what = "the dialog again") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        app.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        app.runUntil(WAIT, what = "the chat from its start") { app.currentDestination == R.id.chatFragment }
        app.runUntil(WAIT, what = "the chat to load again") { (app.currentFragment as ChatFragment).viewModel.currentMessage != null }
        app.runFor(1_000)
        assertFalse("Are you still at the station?" in app.shownTexts())
        assertEquals(0f, io { repository.getEpisodeDetails("episode-1").blockingGet() }.currentEpisodeProgress)

        // From the panel, the notes episode opens its notes, and the second season's episode,
        // downloaded there, its slideshow.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.runUntil(WAIT, what = "the story again") { app.currentDestination == R.id.storyDetailsFragment }
        app.openEpisodesPanel()
        app.runUntil(WAIT, what = "the episodes again") { "The Notebook" in app.shownTexts() }
        app.tapText("The Notebook")
        app.runUntil(WAIT, what = "the notes") { app.currentDestination == R.id.notesFragment }
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.runUntil(WAIT, what = "the story once more") { app.currentDestination == R.id.storyDetailsFragment }
        app.openEpisodesPanel()
        val panelTabs = app.detailsBinding()!!.selectEpisodePanelView.binding.tabLayout as TabLayout
        panelTabs.getTabAt(1)!!.select()
        app.runUntil(WAIT, what = "the second season again") { "Snapshots" in app.shownTexts() }
        app.tap(app.rowOf("Snapshots").findViewById(R.id.downloadView))
        app.runUntil(WAIT, what = "its download") { "Tap to start" in app.shownTexts() }
        app.tapText("Snapshots")
        app.runUntil(WAIT, what = "the slideshow") { app.currentDestination == R.id.sequenceFragment }
    }

    @Test
    fun anEpisodeWhoseDownloadFailsShowsARetryAndTheStoryClosesBackToTheFeed() {
        val app = AppDriver()
        app.runUntil(WAIT, what = "the feed") { "Last Train Home" in app.shownTexts() }
        app.openStoryAndWaitForItsDownload("Last Train Home")
        app.openEpisodesPanel()
        app.runUntil(WAIT, what = "the episodes") { "The Notebook" in app.shownTexts() }

        // With the server gone, the row's download fails: the row marks the error and offers a
        // retry, which fails the same way; nothing is stored.
        server!!.stop()
        server = null
        app.tap(app.rowOf("The Notebook").findViewById(R.id.downloadView))
        app.runUntil(WAIT, what = "the retry") { app.rowOf("The Notebook").findViewById<TextView>(R.id.downloadView).text.toString() == "Retry" }
        assertTrue(app.rowOf("The Notebook").findViewById<View>(R.id.errorView).isShown)
        app.screenshot("screen-story-episodes-download-failed")
        app.tap(app.rowOf("The Notebook").findViewById(R.id.downloadView))
        app.runFor(1_000)
        app.runUntil(WAIT, what = "the retry again") { app.rowOf("The Notebook").findViewById<TextView>(R.id.downloadView).text.toString() == "Retry" }
        assertFalse(io { repository.getEpisodeDetails("episode-2").blockingGet() }.isDownloaded)
        // Another season's tab clears the mark.
        val tabs = app.detailsBinding()!!.selectEpisodePanelView.binding.tabLayout as TabLayout
        tabs.getTabAt(1)!!.select()
        app.runUntil(WAIT, what = "the second season") { "Snapshots" in app.shownTexts() }
        tabs.getTabAt(0)!!.select()
        app.runUntil(WAIT, what = "the first season") { "The Notebook" in app.shownTexts() }
        assertFalse(app.rowOf("The Notebook").findViewById<View>(R.id.errorView).isShown)

        // The downloaded episode still reads; the story's close button leaves for the feed.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.runUntil(WAIT, what = "the panel to close") { !app.detailsBinding()!!.selectEpisodePanelView.isShown }
        assertTrue("Read" in app.shownTexts())
        app.tap(app.detailsBinding()!!.closeStoryView)
        app.runUntil(WAIT, what = "the feed again") { app.currentDestination == R.id.feedFragment }
    }

    @Test
    fun aStoryStillToComeOpensTheComingSoonScreenNotItsDetails() {
        val app = AppDriver()
        app.runUntil(WAIT, what = "the feed") { "Static" in app.shownTexts() }
        // The card of a story tagged "Coming Soon" carries the label and opens the coming-soon
        // screen, which fetches the story (GET stories/story-3): its title, the season's teaser,
        // the season's cover in grey.
        assertTrue("Coming soon" in app.shownTexts())
        app.tapStory("Static")
        app.runUntil(WAIT, what = "the coming soon screen") { app.currentDestination == R.id.comingSoonFragment }
        app.runUntil(WAIT, what = "the story") { "The signal comes back at midnight." in app.shownTexts() }
        assertTrue(app.shownTexts().containsAll(listOf("Static", "Coming soon")))
        val screen = app.currentFragment as ComingSoonFragment
        app.runUntil(WAIT, what = "the grey cover") { screen.binding!!.coverImageView.colorFilter != null }
        assertEquals("Static", io { repository.getStory("story-3").blockingGet() }.title)
        app.runFor(500)
        app.screenshot("screen-coming-soon")

        // Its close button goes back to the feed.
        app.tap(screen.binding!!.artworkView)
        app.runUntil(WAIT, what = "the feed again") { app.currentDestination == R.id.feedFragment }
    }

    @Test
    fun aFailedEndingOpensTheReplayScreenWhichAsksTheLastChoiceAgain() {
        val app = AppDriver()
        app.runUntil(WAIT, what = "the feed") { "Last Train Home" in app.shownTexts() }
        app.openStoryAndWaitForItsDownload("Last Train Home")
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.runUntil(WAIT, what = "the feed again") { app.currentDestination == R.id.feedFragment }
        // The reader had got past the call before the choice, stored as the chat's navigator stores
        // it (episode, chat, message, share of the episode): reading there would pass through the
        // phone call screen, another job's.
        io { repository.updateEpisodeItemProgress("episode-1", "chat-1", "c1-8", 0.5f).blockingAwait() }
        app.tapStory("Last Train Home")
        app.runUntil(WAIT, what = "continue") { "Continue" in app.shownTexts() }
        app.tap(app.detailsBinding()!!.primaryButton)
        app.runUntil(WAIT, what = "the chat") { app.currentDestination == R.id.chatFragment && "Missed audio call" in app.shownTexts() }

        // The choice, then its second branch: a message, a move to another chat, and a failed end.
        app.walkHomeToTheFailedEnd()
        app.runUntil(WAIT, what = "the replay screen") { app.currentDestination == R.id.replayStoryFragment }
        assertTrue(app.shownTexts().containsAll(listOf("Back", "Close", "Replay")))
        assertEquals(listOf("c1-9"), io { repository.getStoryContentItems("episode-1").blockingGet() }.map { it.navigationId })
        app.screenshot("screen-replay-story")

        // Replay takes the choice back and opens its chat again, where the choice is asked anew.
        app.tap(app.findText("Replay")!!)
        app.runUntil(WAIT, what = "the first chat again") { app.currentDestination == R.id.chatFragment && "Missed audio call" in app.shownTexts() }
        assertTrue(io { repository.getStoryContentItems("episode-1").blockingGet() }.isEmpty())
        val episode = io { repository.getEpisodeDetails("episode-1").blockingGet() }
        assertEquals("chat-1", episode.currentEpisodeItemId)
        assertEquals("c1-9", episode.currentEpisodeContentItemId)
        app.tapChat()
        app.runUntil(WAIT, what = "the choice again") { "Wait for her" in app.shownTexts() && "Walk home" in app.shownTexts() }

        // The same choice fails again; this time Close ends the story there, back on the feed.
        app.walkHomeToTheFailedEnd()
        app.runUntil(WAIT, what = "the replay screen again") { app.currentDestination == R.id.replayStoryFragment }
        app.tap(app.findText("Close")!!)
        app.runUntil(WAIT, what = "the feed") { app.currentDestination == R.id.feedFragment }
        assertEquals(listOf("c1-9"), io { repository.getStoryContentItems("episode-1").blockingGet() }.map { it.navigationId })
    }
}

/** From the chat's choice: "Walk home", Mia's answer, the next chat, its message, and the end it fails on. */
private fun AppDriver.walkHomeToTheFailedEnd() {
    if ("Walk home" !in shownTexts()) tapChat()
    runUntil(WAIT, what = "the choices") { "Walk home" in shownTexts() }
    tapText("Walk home")
    runUntil(WAIT, what = "the reply") { "Your choice" in shownTexts() }
    tapChat()
    runUntil(WAIT, what = "the branch") { "Text me when you're home." in shownTexts() }
    tapChat()
    runUntil(WAIT, what = "the continue button") { "Continue" in shownTexts() }
    tapText("Continue")
    runUntil(WAIT, what = "the second chat") { "Text me when you're home." !in shownTexts() }
    tapChat()
    runUntil(WAIT, what = "its message") { "You left. The lights are back on." in shownTexts() }
    tapChat()
}

/**
 * Taps the card of a story whose current episode is not downloaded yet and waits on its details
 * until that download has ended and the read button offers the episode. The episode is stored
 * before its media, so the button may offer it once before the media's download shows: the button
 * must stay so for two seconds of the background threads' time.
 */
private fun AppDriver.openStoryAndWaitForItsDownload(title: String) {
    tapStory(title)
    val read = { detailsBinding()?.primaryButton?.let { it.isShown && it.isEnabled && it.text.toString() == "Read" } == true }
    var since = Long.MAX_VALUE
    runUntil(WAIT, what = "the downloaded episode") {
        if (!read()) since = Long.MAX_VALUE else if (since == Long.MAX_VALUE) since = System.currentTimeMillis()
        System.currentTimeMillis() - since >= 2_000
    }
}

/** Opens story details' episodes panel with its button, as a reader does. */
private fun AppDriver.openEpisodesPanel() {
    tap(detailsBinding()!!.fentaRioButton.findViewById(R.id.textView))
    runUntil(WAIT, what = "the panel") { detailsBinding()!!.selectEpisodePanelView.isShown }
}

/** Saves the activity with [dialog] drawn over it, in the middle, to target/<name>.png. */
private fun AppDriver.screenshotWithDialog(name: String, dialog: Dialog): File {
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    root.draw(canvas)
    canvas.drawColor(0x99000000.toInt())
    val panel = dialog.window!!.decorView
    canvas.translate((root.width - panel.width) / 2f, (root.height - panel.height) / 2f)
    panel.draw(canvas)
    val file = File(System.getProperty("screenshot.dir", "target"), "$name.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** The first shown text view with this text. */
private fun AppDriver.findText(text: String, root: View = activity.window.decorView): TextView? {
    if (!root.isShown) return null
    if (root is TextView && root.text?.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) findText(text, root.getChildAt(i))?.let { return it }
    return null
}

/** Taps the clickable view that shows this text (the text itself, or the card or row that holds it). */
private fun AppDriver.tapText(text: String) {
    var view: View? = findText(text) ?: throw AssertionError("no $text in ${shownTexts()}")
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    tap(view ?: throw AssertionError("$text is in no clickable view"))
}

/** Taps the story card with this title. */
private fun AppDriver.tapStory(title: String) = tapText(title)

private fun AppDriver.tap(view: View) {
    assertTrue("$view is not shown", view.isShown)
    view.performClick()
    runFor(300)
}

/** A finger's tap on the chat's message list. */
private fun AppDriver.tapChat() {
    val list = (currentFragment as ChatFragment).chatBinding()!!.recyclerView
    val time = SystemClock.uptimeMillis()
    // A place on the list that no message covers (a tap on a message is that message's click).
    val x = list.width / 2f
    val y = (0 until list.height step 8).firstOrNull { y ->
        (0 until list.childCount).none { list.getChildAt(it).let { c -> y >= c.top && y < c.bottom } }
    }?.toFloat() ?: throw AssertionError("the chat list has no free place to tap")
    list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    runFor(700)
}

private fun AppDriver.detailsBinding() = (currentFragment as? StoryDetailsFragment)?.binding

/** The episodes panel's row of the episode with this title. */
private fun AppDriver.rowOf(title: String): View {
    var view: View = findText(title) ?: throw AssertionError("no row $title in ${shownTexts()}")
    while (view.parent is View && (view.parent as View).id != R.id.recyclerView) view = view.parent as View
    return view
}
