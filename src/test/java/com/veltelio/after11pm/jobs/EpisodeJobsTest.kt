package com.veltelio.after11pm.jobs

import android.app.NotificationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.veltelio.after11pm.App
import com.veltelio.after11pm.R
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.presentation.content.notes.NotesContainerView
import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment
import com.veltelio.after11pm.presentation.feed.fragments.FeedFragment
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar
import com.veltelio.after11pm.start.AppDriver
import com.veltelio.after11pm.stub.StoryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The notes group's jobs, each from the launcher through the feed, story-1's details and its
 * episodes panel to the episode: the notes episode (13), the sequence episode (14) and the
 * read-more screen at the story's end (8), against the story server stand-in's catalogue.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EpisodeJobsTest {

    private var server: StoryServer? = StoryServer.start(8080)

    @After
    fun tearDown() {
        server?.stop()
        freshWorkManager()
    }

    private val repository get() = (RuntimeEnvironment.getApplication() as App).appComponent.getStoriesRepository()

    private fun storedEpisode(episodeId: String) = io { repository.getEpisodeDetails(episodeId).blockingGet() }

    @Test
    fun notesEpisodePagesForwardAndBackAndItsEndOffersTheNextEpisode() {
        val app = AppDriver()
        app.openStoryDetails("Last Train Home")
        app.openFromEpisodesPanel(null, "The Notebook", R.id.notesFragment)
        val notes = app.currentFragment as NotesFragment
        val view = notes.requireView()
        val container = view.findViewById<NotesContainerView>(R.id.notesContainer)
        val top = view.findViewById<View>(R.id.topTouchZone)
        val bottom = view.findViewById<View>(R.id.bottomTouchZone)
        assertEquals("Last Train Home", view.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        app.screenshot("screen-notes-open")

        // Each tap on the upper half shows the next note on the page.
        top.performClick()
        app.runUntil(what = "the first note") { container.shownNotes() == listOf("October 2") }
        // On the first page the lower half does not page back: no message, the page stays.
        ShadowToast.reset()
        app.runFor(600)
        bottom.performClick()
        app.runFor(600)
        assertNull(ShadowToast.getLatestToast())
        assertEquals(listOf("October 2"), container.shownNotes())

        val firstPage = listOf(
            "October 2",
            "The train never came. Nobody else noticed.",
            "Someone wrote my name on the window.",
            "I waited under the clock until the lights went out one by one. The announcer read a list of stations " +
                "that are not on any map, slowly, as if someone was writing them down.",
            "At ten past midnight a train with no number stopped at platform 4. Its doors opened for me alone. " +
                "I did not get on, but I know it will come back tomorrow, and I know I will be there."
        )
        for (shown in 2..firstPage.size) {
            app.tapPastThrottle(top)
            app.runUntil(what = "note $shown") { container.shownNotes() == firstPage.take(shown) }
        }
        app.screenshot("screen-notes")
        // The sixth note does not fit: it opens the second page alone.
        val secondPage = listOf(
            "Mia says she saw the same train from the other side of the tracks. She says there was someone at " +
                "the window with my face, writing in a notebook just like this one."
        )
        app.tapPastThrottle(top)
        app.runUntil(what = "the second page") { container.shownNotes() == secondPage }
        assertEquals(listOf(firstPage, secondPage), notes.viewModel.pages.map { page -> page.notes.map { it.text } })

        // Past the last note the episode is read, and its end offers season 2's first episode.
        val next = notes.getString(R.string.chat_button_next_episode, "S2/Ep.1 of 2")
        app.tapPastThrottle(top)
        app.runUntil(what = "the next episode button") { next in app.shownTexts() }
        app.runUntil(what = "the episode stored as read") { storedEpisode("episode-2").currentEpisodeProgress == 1f }
        app.screenshot("screen-notes-end")

        // The lower half pages back (with its message) and hides the button; the upper half pages forward.
        app.tapPastThrottle(bottom)
        app.runUntil(what = "the first page again") { container.shownNotes() == firstPage }
        assertEquals(notes.getString(R.string.notes_previous_page), ShadowToast.getTextOfLatestToast())
        assertFalse(next in app.shownTexts())
        // Forward to the last page, then once more for the button.
        app.tapPastThrottle(top)
        app.runUntil(what = "the second page again") { container.shownNotes() == secondPage }
        app.tapPastThrottle(top)
        app.runUntil(what = "the next episode button again") { next in app.shownTexts() }

        // The button opens the next episode, a sequence of three slides.
        app.tapText(next)
        app.runUntil(what = "the sequence") { app.currentDestination == R.id.sequenceFragment }
        assertEquals("sequence-1", app.currentFragment!!.requireArguments().getString("episodeItemId"))
        val slices = app.currentFragment!!.requireView().findViewById<LinearLayout>(R.id.sliceContainer)
        app.runUntil(what = "the slides") { slices.childCount == 3 }
    }

    @Test
    fun sequenceEpisodeStepsThroughImageAndVideoSlidesOnTapsAndOffersTheNextEpisode() {
        val app = AppDriver()
        app.openStoryDetails("Last Train Home")
        app.openFromEpisodesPanel("Season 2", "Snapshots", R.id.sequenceFragment)
        val view = app.currentFragment!!.requireView()
        val slices = view.findViewById<LinearLayout>(R.id.sliceContainer)
        val switcher = view.findViewById<ViewSwitcher>(R.id.viewSwitcher)
        val imageView = view.findViewById<ImageView>(R.id.imageView)
        val playerView = view.findViewById<View>(R.id.playerView)
        val left = view.findViewById<View>(R.id.leftClickZone)
        val right = view.findViewById<View>(R.id.rightClickZone)
        fun progress() = (0 until slices.childCount).map { (slices.getChildAt(it) as SmoothProgressBar).progress }

        // The server goes down once the episode is on the device: at the slides' end the next
        // episode fails to download and Retry shows; the server back, Retry downloads it.
        server!!.stop()
        val retry = app.activity.getString(R.string.chat_button_retry)
        app.runUntil(what = "the retry") { retry in app.shownTexts() }
        server = StoryServer.start(8080)
        app.tapText(retry)

        // One slice per slide. Left alone, the slides play through (on this host an image's three
        // seconds pass at once, the video plays to its end) to the last one, where the replay
        // button shows and the episode's end offers the next episode once it is downloaded.
        val replay = view.findViewById<View>(R.id.replayButton)
        val next = app.activity.getString(R.string.chat_button_next_episode, "S2/Ep.2 of 2")
        app.runUntil(what = "the end of the slides") { replay.isShown && next in app.shownTexts() && imageView.drawable != null }
        assertEquals(3, slices.childCount)
        assertTrue((0 until 3).all { slices.getChildAt(it) is SmoothProgressBar })
        assertEquals(listOf(100, 100, 100), progress())
        assertEquals(imageView, switcher.currentView)
        app.screenshot("screen-sequence")
        app.runUntil(what = "the episode stored as read") { storedEpisode("episode-3").currentEpisodeProgress == 1f }
        assertTrue(storedEpisode("episode-5").downloaded)
        // While the replay button shows, taps on the slides do nothing.
        left.tap()
        assertEquals(listOf(100, 100, 100), progress())
        assertTrue(replay.isShown)

        // Replay starts again at the first slide, an image, with the slices emptied. (Each tap acts
        // at once; the looper is not run between them, so no slide ends by itself.)
        replay.performClick()
        assertEquals(imageView, switcher.currentView)
        assertEquals(listOf(0, 0, 0), progress())
        // A tap on the right steps to the video, on the left back to the image.
        right.tap()
        assertEquals(playerView, switcher.currentView)
        assertEquals(listOf(100, 0, 0), progress())
        left.tap()
        assertEquals(imageView, switcher.currentView)
        assertEquals(listOf(0, 0, 0), progress())
        // On the first slide the left side only starts it again.
        left.tap()
        assertEquals(imageView, switcher.currentView)
        // Two taps on the right: the video, then the last image; a third ends the slides.
        right.tap()
        right.tap()
        assertEquals(imageView, switcher.currentView)
        assertEquals(listOf(100, 100, 0), progress())
        right.tap()
        assertEquals(listOf(100, 100, 100), progress())
        assertTrue(replay.isShown)
        assertTrue(next in app.shownTexts())

        // The button opens the next episode, notes.
        app.tapText(next)
        app.runUntil(what = "the next episode") { app.currentDestination == R.id.notesFragment }
        app.currentFragment!!.requireView().findViewById<View>(R.id.topTouchZone).performClick()
        app.runUntil(what = "its first note") { "October 12" in app.shownTexts() }
    }

    @Test
    fun readMoreAtTheStorysEndShowsTheStoryAndASimilarStoryThatOpens() {
        val app = AppDriver()
        app.openStoryDetails("Last Train Home")
        app.openFromEpisodesPanel("Season 2", "Epilogue", R.id.notesFragment)
        val top = app.currentFragment!!.requireView().findViewById<View>(R.id.topTouchZone)
        top.performClick()
        app.runUntil(what = "the first note") { "October 12" in app.shownTexts() }
        app.tapPastThrottle(top)
        app.runUntil(what = "the last note") { "The last photo is of an empty platform. I am the one who took it." in app.shownTexts() }

        // Past the last note of the story's last episode: read more.
        app.tapPastThrottle(top)
        app.runUntil(what = "read more") { app.currentDestination == R.id.readMoreFragment }
        val heading = app.activity.getString(R.string.read_more_end_of_episode, "Epilogue")
        app.runUntil(what = "the similar stories") { "Static" in app.shownTexts() && heading in app.shownTexts() }
        val view = app.currentFragment!!.requireView()
        // The story has not ended: the heading and the title show, the "completed" title does not.
        assertEquals("Last Train Home", view.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.titleView).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.titleViewCompleted).visibility)
        // The similar stories share a tag and are not started: story-3, not story-1 itself.
        val similar = app.rowOf("Static").parent as RecyclerView
        assertEquals(1, similar.childCount)
        assertTrue(app.shownTexts().toString(), "Coming soon" in app.shownTexts())
        app.runUntil(what = "the covers") { view.findViewById<ImageView>(R.id.coverImageView).drawable != null }
        app.screenshot("screen-read-more")
        // The story is stored as completed, and its last episode as read.
        assertEquals(1f, storedEpisode("episode-5").currentEpisodeProgress)
        app.runUntil(what = "the story stored as completed") { io { repository.getStory("story-1").blockingGet() }.completed }

        // "Static" is coming soon: its card opens the coming-soon screen.
        app.tapText("Static")
        app.runUntil(what = "coming soon") { app.currentDestination == R.id.comingSoonFragment }
        assertEquals("story-3", app.currentFragment!!.requireArguments().getString("storyId"))
    }
    /**
     * Reading the notes saves the place: leaving them unfinished and coming back restores the notes
     * read so far, laid out on the same pages at once. Leaving them unfinished runs the reminders'
     * first step, which plans none for an episode without reminders; leaving them once read runs
     * nothing.
     */
    @Test
    fun notesLeftUnfinishedComeBackOnTheirPagesAndOnlyAnUnfinishedEpisodeRunsItsReminders() {
        freshWorkManager()
        val app = AppDriver()
        app.openStoryDetails("Last Train Home")
        app.openFromEpisodesPanel(null, "The Notebook", R.id.notesFragment)
        var view = app.currentFragment!!.requireView()
        var top = view.findViewById<View>(R.id.topTouchZone)
        top.performClick()
        repeat(5) { app.tapPastThrottle(top) }
        app.runUntil(what = "the sixth note") { (app.currentFragment as NotesFragment).viewModel.pages.size == 2 }
        val pages = (app.currentFragment as NotesFragment).viewModel.pages.map { page -> page.notes.map { it.itemId } }
        assertEquals(listOf(listOf("n1-1", "n1-2", "n1-3", "n1-4", "n1-5"), listOf("n1-6")), pages)
        app.runUntil(what = "the place saved") { storedEpisode("episode-2").let { it.currentEpisodeProgress > 0f && it.currentEpisodeProgress < 1f } }

        // Closed unfinished: back on the details, the reminders' first step ran and planned nothing.
        view.findViewById<View>(R.id.closeButton).performClick()
        app.runUntil(what = "back on the details") { app.currentDestination == R.id.storyDetailsFragment }
        app.runUntil(300_000, "the reminders' first step") { reminderRuns("episode-2").singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
        app.runFor(1000)
        assertEquals(1, reminderRuns("episode-2").size)

        // Back in the notes: the six notes come back on the same two pages, the last one shown.
        app.openFromEpisodesPanel(null, "The Notebook", R.id.notesFragment)
        val notes = app.currentFragment as NotesFragment
        view = notes.requireView()
        val container = view.findViewById<NotesContainerView>(R.id.notesContainer)
        app.runUntil(what = "the notes restored") { container.shownNotes().size == 1 && notes.viewModel.pages.size == 2 }
        assertEquals(pages, notes.viewModel.pages.map { page -> page.notes.map { it.itemId } })
        assertEquals(listOf("n1-6"), notes.currentPage.notes.map { it.itemId })
        app.tapPastThrottle(view.findViewById(R.id.bottomTouchZone))
        app.runUntil(what = "the first page") { container.shownNotes().size == 5 }

        // Read to the end and closed: no reminder step runs for a read episode.
        top = view.findViewById(R.id.topTouchZone)
        app.tapPastThrottle(top)
        app.runUntil(what = "the last page") { container.shownNotes().size == 1 }
        app.tapPastThrottle(top)
        app.runUntil(what = "the episode stored as read") { storedEpisode("episode-2").currentEpisodeProgress == 1f }
        view.findViewById<View>(R.id.closeButton).performClick()
        app.runUntil(what = "back on the details") { app.currentDestination == R.id.storyDetailsFragment }
        app.runFor(2000)
        assertEquals(1, reminderRuns("episode-2").size)
    }

    /**
     * At the notes' end the next episode downloads; when that fails (the server is gone) the button
     * offers a retry with the error shown, and the retry downloads again (and, the server still
     * gone, fails again).
     */
    @Test
    fun aNextEpisodeThatFailsToDownloadIsOfferedARetry() {
        val app = AppDriver()
        app.openStoryDetails("Last Train Home")
        app.openFromEpisodesPanel(null, "The Notebook", R.id.notesFragment)
        val view = app.currentFragment!!.requireView()
        val top = view.findViewById<View>(R.id.topTouchZone)
        top.performClick()
        repeat(5) { app.tapPastThrottle(top) }
        app.runUntil(what = "the sixth note") { (app.currentFragment as NotesFragment).viewModel.pages.size == 2 }

        server!!.stop()
        server = null
        val retry = app.activity.getString(R.string.chat_button_retry)
        app.tapPastThrottle(top)
        app.runUntil(what = "the retry") { retry in app.shownTexts() }
        val error = view.findViewById<com.veltelio.after11pm.presentation.common.view.BubbleErrorView>(R.id.errorPopupView)
        assertTrue(error.isShown)
        assertTrue(app.activity.getString(R.string.chat_button_downloading_error) in app.shownTexts())
        app.screenshot("screen-notes-retry")

        // The retry downloads the same episode again: the button shows the download, then the retry.
        val downloading = app.activity.getString(R.string.chat_button_downloading)
        app.tapText(retry)
        assertTrue(app.shownTexts().toString(), downloading in app.shownTexts())
        assertFalse(error.isShown)
        app.runUntil(what = "the retry again") { retry in app.shownTexts() }
        assertTrue(error.isShown)
        assertFalse(storedEpisode("episode-3").downloaded)
    }

    /** WorkManager keeps its instance in statics, which outlive each test's App: the program's start makes it afresh. */
    private fun freshWorkManager() {
        val impl = Class.forName("androidx.work.impl.WorkManagerImpl")
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) impl.getDeclaredField(name).apply { isAccessible = true; set(null, null) }
    }

    private fun reminderRuns(episodeId: String) =
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(episodeId).get()

    /**
     * Leaving episode-1 (a chat) unfinished schedules its reminders through WorkManager as App
     * starts it (on demand, with the app's worker factory): the worker's first run plans the first
     * reminder an hour on (the remote config's first delay); an hour later the worker shows it and
     * plans the next; coming back to the episode drops the pending one. WorkManager reads the wall
     * clock, so its package is instrumented here for the host's clock to move it.
     */
    @Test
    @Config(instrumentedPackages = ["androidx.work"])
    fun leavingAnEpisodeUnfinishedSchedulesAReminderThatTheWorkerShowsAndComingBackDropsIt() {
        freshWorkManager()
        // Set up now, as on a device long before a reader closes an episode: set up on demand by the chat's first call, a later call could land first.
        WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val app = AppDriver()
        app.openStoryDetails("Last Train Home")
        app.tapText(app.activity.getString(R.string.story_details_read_button))
        app.runUntil(what = "the chat") { app.currentDestination == R.id.chatFragment }
        app.runUntil(what = "the chat's first message") { "Mia" in app.shownTexts() }

        // Closed before its end: the first reminder is planned an hour on.
        app.currentFragment!!.requireView().findViewById<View>(R.id.closeButton).performClick()
        app.runUntil(what = "back on the details") { app.currentDestination == R.id.storyDetailsFragment }
        app.runUntil(300_000, "the reminder planned") { reminderRuns("episode-1").any { it.state == WorkInfo.State.ENQUEUED && it.initialDelayMillis == 3_600_000L } }
        val notifications = shadowOf(app.activity.getSystemService(NotificationManager::class.java))
        assertTrue(notifications.allNotifications.isEmpty())

        // An hour later the worker shows the first reminder and plans the second a day on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        app.runUntil(300_000, "the reminder shown") { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("Mia wrote back", shadowOf(notification).contentTitle)
        assertEquals("She is still waiting for your answer.", shadowOf(notification).contentText)
        assertEquals("general_notifications", notification.channelId)
        assertEquals(
            "after11pm://push?android_story_Id=story-1&android_episode_Id=episode-1",
            shadowOf(notification.contentIntent).savedIntent.data.toString()
        )
        app.runUntil(what = "the reminder stored as shown") { io { repository.getNotifications("episode-1").blockingGet() }.map { it.id } == listOf("push-2") }
        app.runUntil(300_000, "the next reminder planned") { reminderRuns("episode-1").any { it.state == WorkInfo.State.ENQUEUED && it.initialDelayMillis == 86_400_000L } }

        // Back in the episode: the pending reminder is dropped.
        app.tapText(app.activity.getString(R.string.story_details_read_button))
        app.runUntil(what = "the chat again") { app.currentDestination == R.id.chatFragment }
        app.runUntil(300_000, "the reminder dropped") { reminderRuns("episode-1").all { it.state == WorkInfo.State.CANCELLED } }
        assertEquals(1, notifications.allNotifications.size)
    }
}

/** The visible view showing [text]. */
private fun AppDriver.findText(text: String, root: View = activity.window.decorView): View? {
    if (root.visibility != View.VISIBLE) return null
    if (root is TextView && root.text?.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) findText(text, root.getChildAt(i))?.let { return it }
    return null
}

/**
 * Taps the view showing [text] as a user does: the nearest of it and its ancestors that has a click
 * listener, or else the nearest clickable one (a tab).
 */
private fun AppDriver.tapText(text: String) {
    val shown = findText(text) ?: throw AssertionError("no \"$text\" shown in ${shownTexts()}")
    val chain = generateSequence(shown) { it.parent as? View }.toList()
    val target = chain.firstOrNull { it.hasOnClickListeners() } ?: chain.firstOrNull { it.isClickable }
    (target ?: throw AssertionError("nothing to tap around \"$text\"")).performClick()
}

/** The list row (a RecyclerView's child) that shows [text]. */
private fun AppDriver.rowOf(text: String): View {
    var view: View = findText(text) ?: throw AssertionError("no \"$text\" shown in ${shownTexts()}")
    while (view.parent !is RecyclerView) view = view.parent as? View ?: throw AssertionError("\"$text\" is in no list")
    return view
}

/** Taps [view] once the notes screen's half-second click throttle has passed. */
private fun AppDriver.tapPastThrottle(view: View) {
    runFor(600)
    view.performClick()
}

/** A short tap (down, then up 100 ms later) on a view that reads touches, as the sequence's click zones do. */
private fun View.tap() {
    val down = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 1f, 1f, 0))
}

/** The notes the container shows, in order. */
private fun NotesContainerView.shownNotes() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

/**
 * From the feed, taps the card of story-1 (titled [title]) and waits for its details and their read
 * button. The card's tap acts once the feed's stories are listed in its model (they are cleared and
 * listed again as the feed refreshes), so the tap waits for that.
 */
private fun AppDriver.openStoryDetails(title: String, storyId: String = "story-1") {
    runUntil(60_000, "the feed") { title in shownTexts() }
    val feed = { (currentFragment as? FeedFragment)?.viewModel }
    try {
        runUntil(60_000, "the feed's stories") { feed()?.readingListMap?.containsKey(storyId) == true }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}: ${feed()?.readingListMap?.keys} ${feed()?.contentMap?.keys} ${shownTexts()}")
    }
    tapText(title)
    runUntil(what = "the story details") { currentDestination == R.id.storyDetailsFragment }
    // The details download the current episode first; the read button shows once it is on the device.
    val read = activity.getString(R.string.story_details_read_button)
    runUntil(what = "the read button") { read in shownTexts() }
    runFor(1000)
    runUntil(what = "the read button after the download") { read in shownTexts() }
}

/**
 * On the story details, opens the episodes panel (the button under the read button), picks the
 * season tab [season] (if given), downloads the episode [title] (unless it is on the device) and
 * taps it to read it; waits for [destination].
 */
private fun AppDriver.openFromEpisodesPanel(season: String?, title: String, destination: Int) {
    val details = currentFragment!!.requireView()
    // The button's own text view takes its taps.
    details.findViewById<View>(R.id.fentaRioButton).findViewById<View>(R.id.textView).performClick()
    runUntil(what = "the episodes panel") { findText(title) != null || (season != null && findText(season) != null) }
    if (season != null) {
        tapText(season)
        runUntil(what = "the episodes of $season") { findText(title) != null }
    }
    // An episode not on the device yet shows its download button; once downloaded it offers "Tap to start".
    val download = rowOf(title).findViewById<View>(R.id.downloadView)
    if (download.isShown) {
        download.performClick()
        val tapToStart = activity.getString(R.string.story_episode_tap_to_start)
        runUntil(what = "$title downloaded") { rowOf(title).findViewById<TextView>(R.id.tapToStartView).let { it.isShown && it.text == tapToStart } }
    }
    tapText(title)
    runUntil(what = "the episode") { currentDestination == destination }
}
