package com.veltelio.after11pm.jobs

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.veltelio.after11pm.App
import com.veltelio.after11pm.MainActivity
import com.veltelio.after11pm.R
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.presentation.feed.fragments.FeedFragment
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction
import com.veltelio.after11pm.start.AppDriver
import com.veltelio.after11pm.stub.StoryServer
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.nio.file.Files
import java.nio.file.Path

/**
 * The feed group's jobs from the start (MainActivity): the feed (fetch, cache, refresh, retry), a
 * story group's "see all", the reading list, and the links that open a story.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedJobsTest {

    private val root = (RuntimeEnvironment.getApplication() as App).appComponent
    private val repo = root.getStoriesRepository()
    private var server: StoryServer? = null
    private var catalogueCopy: Path? = null

    @After
    fun tearDown() {
        server?.stop()
        catalogueCopy?.toFile()?.deleteRecursively()
    }

    private fun start(intent: Intent? = null): AppDriver = AppDriver(intent)

    /** Starts the app and waits until the feed shows its story groups. */
    private fun startOnTheFeed(): AppDriver {
        val app = start()
        app.runUntil(what = "the feed") { app.currentDestination == R.id.feedFragment }
        app.runUntil(what = "the story groups") { "Popular" in app.shownTexts() }
        return app
    }

    // --- job 2: the feed ---

    @Test
    fun feedShowsTheServersGroupsAndAPullToRefreshShowsWhatTheServerPublishedSince() {
        val catalogue = copyOfTheCatalogue()
        server = StoryServer(8080, catalogue)
        val app = startOnTheFeed()
        val texts = app.shownTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Popular", "Last Train Home", "Static")))
        // Sensitive stories stay out by default: the Popular group shows two stories and no see-all.
        assertFalse(texts.toString(), "Red Room" in texts)
        assertFalse(texts.toString(), app.activity.getString(R.string.feed_see_all) in texts)
        // The banner group (its title hidden) shows the one banner that is not sensitive, drawn.
        app.runUntil(what = "the banner's art") { app.banners().any { it.drawable != null } }
        assertEquals(1, app.banners().size)
        app.screenshot("screen-feed")
        app.feedList().scrollUntil(app) { "New tonight" in app.shownTexts() }
        // The feed is kept in the database.
        val cached = io { repo.getChatChoiceHistory().blockingFirst() }.map { it.groupId }
        assertTrue(cached.toString(), cached.containsAll(listOf("bannergroup-1", "group-1", "group-2")))

        // The server renames a group; a pull on the feed fetches it again.
        val feed = catalogue.resolve("feed.json")
        Files.writeString(feed, Files.readString(feed).replace("\"New tonight\"", "\"Just added\""))
        app.feedList().scrollToPosition(0)
        app.runFor(300)
        app.pullToRefresh()
        app.feedList().scrollUntil(app) { "Just added" in app.shownTexts() }
        val swipe = (app.currentFragment as FeedFragment).binding!!.swipeToRefreshLayout
        app.runUntil(what = "the refresh indicator to stop") { !swipe.isRefreshing }
    }

    @Test
    fun aFeedThatFailedToLoadLoadsOnRetryOnceTheServerIsBack() {
        val first = StoryServer.start(8080)
        server = first
        val app = start()
        val settings = root.getSettingsRepository()
        // The splash registers the user; then the server goes down before the feed is fetched.
        app.runUntil(what = "the registration") { settings.getUserId().isNotBlank() }
        assertEquals(R.id.splashFragment, app.currentDestination)
        first.stop()
        server = null
        app.runUntil(what = "the feed") { app.currentDestination == R.id.feedFragment }
        val retry = app.activity.getString(R.string.feed_error_no_network_retry)
        app.runUntil(what = "the retry") { retry in app.shownTexts() }
        assertFalse("Popular" in app.shownTexts())
        app.screenshot("screen-feed-retry")

        // The server is back, without the users it had.
        server = first.restarted()
        app.tapText(retry)
        app.runUntil(what = "the story groups") { "Popular" in app.shownTexts() }
        assertFalse(retry in app.shownTexts())
    }

    @Test
    fun aLaterStartWithTheServerGoneShowsTheCachedFeed() {
        server = StoryServer.start(8080)
        startOnTheFeed().controller.pause().stop().destroy()
        server!!.stop()
        server = null

        val app = start()
        app.runUntil(what = "the feed") { app.currentDestination == R.id.feedFragment }
        app.runUntil(what = "the cached story groups") { "Popular" in app.shownTexts() }
        assertTrue("Last Train Home" in app.shownTexts())
        app.runFor(2_000)
        assertFalse(app.activity.getString(R.string.feed_error_no_network_retry) in app.shownTexts())
    }

    // --- job 3: a story group's "see all" ---

    @Test
    fun seeAllShowsTheGroupsStoriesWhichOpenTheirDetailsOrTheirComingSoonPage() {
        server = StoryServer.start(8080)
        // The developers menu's content switches (no screen of the app opens that menu): with the
        // sensitive and draft stories, Popular holds four stories, more than its row shows.
        root.getSettingsRepository().setSensitiveContentUnlocked(true)
        root.getSettingsRepository().setIncludeDraftContent(true)
        val app = startOnTheFeed()
        app.tapSeeAll("Popular")
        app.runUntil(what = "the story group") { app.currentDestination == R.id.storyGroupFragment }
        app.runUntil(what = "the group's stories") {
            app.shownTexts().containsAll(listOf("Popular", "Last Train Home", "Red Room", "Static"))
        }
        app.runFor(1_000)
        app.screenshot("screen-story-group")

        app.tapText("Last Train Home")
        assertEquals(R.id.storyDetailsFragment, app.currentDestination)
        assertEquals("story-1", app.navHost.navController.currentBackStackEntry!!.arguments!!.getString("storyId"))
        app.runUntil(what = "the story's details") { "Two strangers, one missed stop." in app.shownTexts() }

        app.back()
        app.runUntil(what = "the group again") { app.currentDestination == R.id.storyGroupFragment && "Static" in app.shownTexts() }
        // Static has no episode out yet: its card opens the coming-soon page.
        app.tapText("Static")
        assertEquals(R.id.comingSoonFragment, app.currentDestination)
        assertEquals("story-3", app.navHost.navController.currentBackStackEntry!!.arguments!!.getString("storyId"))
    }

    // --- job 4: the reading list ---

    @Test
    fun storiesReadFromTheirDetailsJoinTheReadingListWhoseEditModeRemovesThePickedOne() {
        server = StoryServer.start(8080)
        // Red Room is a sensitive story (the developers menu's switch shows it); its group opens it.
        root.getSettingsRepository().setSensitiveContentUnlocked(true)
        val app = startOnTheFeed()

        app.tapText("Last Train Home")
        app.readFromTheDetails()
        app.back()
        app.back()
        app.tapSeeAll("Popular")
        app.runUntil(what = "the group's stories") { "Red Room" in app.shownTexts() }
        app.tapText("Red Room")
        app.readFromTheDetails()
        assertEquals(listOf("story-1", "story-2"), readingList().sorted())
        app.back()
        app.back()
        app.back()

        // The feed shows both in its reading list; its see-all opens the list.
        app.runUntil(what = "the feed") { app.currentDestination == R.id.feedFragment }
        val readingListTitle = app.activity.getString(R.string.reading_list_title)
        app.feedList().scrollUntil(app) { readingListTitle in app.shownTexts() && "Red Room" in app.readingListOnTheFeed() }
        assertEquals(setOf("Last Train Home", "Red Room"), app.readingListOnTheFeed().toSet())
        app.tapSeeAll(readingListTitle)
        app.runUntil(what = "the reading list") { app.currentDestination == R.id.readingListFragment }
        app.runUntil(what = "its stories") { app.shownTexts().containsAll(listOf("Last Train Home", "Red Room")) }
        app.runFor(1_000)
        app.screenshot("screen-reading-list")

        // Edit mode: nothing picked, delete is off; a tap picks a story.
        val action = app.activity.findViewById<View>(R.id.editActionButton)
        action.performClick()
        app.runFor(200)
        assertEquals("0 selected", app.readingListTitle())
        assertFalse(action.isEnabled)
        app.tapText("Last Train Home")
        assertEquals("1 selected", app.readingListTitle())
        app.screenshot("screen-reading-list-edit")

        // Delete asks first; Remove takes the picked story off the list and out of the database.
        action.performClick()
        app.runUntil(what = "the confirmation") { app.dialogButton("Remove") != null }
        app.dialogButton("Remove")!!.performClick()
        app.runUntil(what = "the trimmed list") { "Last Train Home" !in app.shownTexts() && "Red Room" in app.shownTexts() }
        assertEquals(listOf("story-2"), readingList())
    }

    // --- job 5: links that open a story ---

    @Test
    fun theLocalNotificationsLinkOpensItsEpisodeThroughItsStory() {
        server = StoryServer.start(8080)
        // The link as the local notification builds it, in the intent it sends.
        val link = Uri.Builder().scheme("after11pm").authority("push")
            .appendQueryParameter("android_story_Id", "story-1")
            .appendQueryParameter("android_episode_Id", "episode-2").build()
        val intent = Intent(Intent.ACTION_VIEW, link)
        val context = RuntimeEnvironment.getApplication()
        // The manifest sends it to MainActivity.
        val target = context.packageManager.resolveActivity(intent, 0)
        assertEquals(MainActivity::class.java.name, target?.activityInfo?.name)

        val app = start(intent.setClassName(context, target!!.activityInfo.name))
        // The story's details take the episode, fetch it and open it: episode 2 is a notes episode.
        app.runUntil(what = "the episode") { app.currentDestination == R.id.notesFragment }
        val nav = app.navHost.navController
        assertEquals("episode-2", nav.currentBackStackEntry!!.arguments!!.getString("episodeId"))
        val details = nav.previousBackStackEntry!!
        assertEquals(R.id.storyDetailsFragment, details.destination.id)
        assertEquals("story-1" to "episode-2", details.arguments!!.getString("storyId") to details.arguments!!.getString("episodeId"))
        app.runFor(1_000)
        app.screenshot("screen-deep-link-episode")
        // Back leads to the story, then to the feed the link went through.
        app.back()
        app.runUntil(what = "the story") { "Two strangers, one missed stop." in app.shownTexts() }
        app.back()
        app.runUntil(what = "the feed") { app.currentDestination == R.id.feedFragment && "Popular" in app.shownTexts() }
    }

    @Test
    fun aPushsDeepLinkOpensItsStoryAndIsCountedWhileALinkWithoutAStoryStaysOnTheFeed() {
        server = StoryServer.start(8080)
        val context = RuntimeEnvironment.getApplication()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!

        // A push opens the app by its launcher with the link and the push's id as extras.
        val push = Intent(launcher).putExtra("deeplink", "after11pm://push?android_story_Id=story-2").putExtra("pushId", "push-7")
        val app = start(push)
        app.runUntil(what = "the story's details") { app.currentDestination == R.id.storyDetailsFragment }
        assertEquals("story-2", app.navHost.navController.currentBackStackEntry!!.arguments!!.getString("storyId"))
        app.runUntil(what = "the story") { "Red Room" in app.shownTexts() }
        app.runFor(1_000)
        app.screenshot("screen-deep-link-story")
        val analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)
        assertTrue(analytics.loggedParams.any { it?.getString("push_id") == "push-7" })
        // Back on the feed, a recreated screen neither opens the link nor counts the push again.
        app.back()
        app.controller.recreate()
        app.runFor(1_000)
        assertEquals(R.id.feedFragment, app.currentDestination)
        assertEquals(1, analytics.loggedParams.count { it?.getString("push_id") == "push-7" })
        app.controller.pause().stop().destroy()

        // A link naming no story is left alone: the app stays on its feed.
        val storyless = start(Intent(launcher).putExtra("deeplink", "after11pm://push?android_episode_Id=episode-1"))
        storyless.runUntil(what = "the feed") { "Popular" in storyless.shownTexts() }
        storyless.runFor(1_000)
        assertEquals(R.id.feedFragment, storyless.currentDestination)
    }

    // --- the rules and branches these jobs rest on ---

    @Test
    fun theFeedsBannerOpensItsStoryOnItsEpisodeAndAComingSoonCardItsPage() {
        server = StoryServer.start(8080)
        val app = startOnTheFeed()
        // The banner names story 1's first episode: the story's details open on it, to be picked.
        app.runUntil(what = "the banner") { app.banners().any { it.drawable != null } }
        app.banners().first().let { generateSequence<View>(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        app.runUntil(what = "the banner's story") { app.currentDestination == R.id.storyDetailsFragment }
        val nav = app.navHost.navController
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(listOf("story-1", "episode-1", EpisodeAction.Select),
            listOf(args.getString("storyId"), args.getString("episodeId"), args.getSerializable("episodeAction")))
        app.runUntil(what = "the story") { "Two strangers, one missed stop." in app.shownTexts() }
        app.back()
        app.runUntil(what = "the feed") { app.currentDestination == R.id.feedFragment && "Static" in app.shownTexts() }

        // A card tagged coming soon opens its coming-soon page, not its details.
        app.tapText("Static")
        app.runUntil(what = "the coming-soon page") { app.currentDestination == R.id.comingSoonFragment }
        assertEquals("story-3", nav.currentBackStackEntry!!.arguments!!.getString("storyId"))
    }

    @Test
    fun offlineAGroupOpensOnlyTheStoriesAlreadyOnTheDeviceAndSaysWhyForTheOthers() {
        server = StoryServer.start(8080)
        root.getSettingsRepository().setSensitiveContentUnlocked(true)
        val app = startOnTheFeed()
        app.tapSeeAll("Popular")
        app.runUntil(what = "the group's stories") { "Red Room" in app.shownTexts() }
        // Last Train Home is read once: its episode is on the device.
        app.tapText("Last Train Home")
        app.readFromTheDetails()
        app.back()
        app.back()
        app.runUntil(what = "the group") { app.currentDestination == R.id.storyGroupFragment && "Red Room" in app.shownTexts() }

        setOnline(false)
        app.runFor(500)
        val offline = app.activity.getString(R.string.feed_content_offline_message)
        app.tapText("Red Room")
        assertEquals(R.id.storyGroupFragment, app.currentDestination)
        assertEquals(offline, ShadowToast.getTextOfLatestToast())
        app.tapText("Last Train Home")
        app.runUntil(what = "the read story's details") { app.currentDestination == R.id.storyDetailsFragment }

        // Its slideshow, downloaded from the details' episodes, plays its slides from the cache with the server down.
        setOnline(true)
        app.activity.findViewById<View>(R.id.fentaRioButton).findViewById<View>(R.id.textView).performClick()
        app.runUntil(what = "the episodes") { "Season 2" in app.shownTexts() }
        app.activity.window.decorView.descendants().filterIsInstance<TabLayout>().first { it.isShown }.getTabAt(1)!!.select()
        app.runUntil(what = "the second season") { "Snapshots" in app.shownTexts() }
        var row: View = app.textView("Snapshots")
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.downloadView).performClick()
        app.runUntil(what = "its download") { "Tap to start" in app.shownTexts() }
        server!!.stop()
        app.tapText("Snapshots")
        app.runUntil(what = "the slideshow") { app.currentDestination == R.id.sequenceFragment }
        val slides = app.currentFragment!!.requireView()
        app.runUntil(what = "the slides played from the cache") {
            slides.findViewById<View>(R.id.replayButton).isShown && slides.findViewById<ImageView>(R.id.imageView).drawable != null
        }
    }

    @Test
    fun editModeEndsByItsCloseButtonOrBackWithoutLeavingAndCancelRemovesNothing() {
        server = StoryServer.start(8080)
        val app = startOnTheFeed()
        app.tapText("Last Train Home")
        app.readFromTheDetails()
        app.back()
        app.back()
        val title = app.activity.getString(R.string.reading_list_title)
        app.feedList().scrollUntil(app) { title in app.shownTexts() && "Last Train Home" in app.readingListOnTheFeed() }
        app.tapSeeAll(title)
        app.runUntil(what = "the reading list") { app.currentDestination == R.id.readingListFragment && "Last Train Home" in app.shownTexts() }
        val action = app.activity.findViewById<View>(R.id.editActionButton)
        val toolbar = app.activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        fun close() = toolbar.descendants().first { it is android.widget.ImageButton }.performClick()

        // The close button ends edit mode and stays on the list.
        action.performClick()
        app.runFor(200)
        assertEquals("0 selected", app.readingListTitle())
        close()
        app.runFor(200)
        assertEquals(title, app.readingListTitle())
        assertEquals(R.id.readingListFragment, app.currentDestination)

        // So does back; Cancel in the confirmation removes nothing.
        action.performClick()
        app.runFor(200)
        app.tapText("Last Train Home")
        action.performClick()
        app.runUntil(what = "the confirmation") { app.dialogButton("Cancel") != null }
        app.dialogButton("Cancel")!!.performClick()
        app.runFor(300)
        assertEquals(listOf("story-1"), readingList())
        app.back()
        assertEquals(title, app.readingListTitle())
        assertEquals(R.id.readingListFragment, app.currentDestination)
        assertTrue("Last Train Home" in app.shownTexts())

        // Out of edit mode, back leaves the list.
        app.back()
        app.runUntil(what = "the feed") { app.currentDestination == R.id.feedFragment }
    }

    // --- helpers ---

    private fun setOnline(online: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        shadowOf(manager).setActiveNetworkInfo(if (online) manager.activeNetworkInfo else null)
    }

    /** The stories on the reading list, as stored. */
    private fun readingList(): List<String> = io { repo.getLatestStories(10).blockingFirst() }.map { it.storyId }

    private fun copyOfTheCatalogue(): Path {
        val from = Path.of("stubs", "catalogue")
        val to = Files.createTempDirectory("catalogue").also { catalogueCopy = it }
        Files.walk(from).use { paths ->
            paths.forEach { path ->
                val target = to.resolve(from.relativize(path).toString())
                if (Files.isDirectory(path)) Files.createDirectories(target) else Files.copy(path, target)
            }
        }
        return to
    }

    /** A new stand-in on the same port and catalogue, which knows none of this one's users. */
    private fun StoryServer.restarted(): StoryServer =
        StoryServer(8080, StoryServer::class.java.getDeclaredField("catalogue").apply { isAccessible = true }.get(this) as Path)
}

private fun View.descendants(): Sequence<View> = sequence {
    yield(this@descendants)
    if (this@descendants is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).descendants())
}

private fun Any?.isBanner(): Boolean =
    this is ViewGroup && layoutParams?.height == resources.getDimensionPixelSize(R.dimen.feed_banner_height)

/** The system's back. */
private fun AppDriver.back() {
    activity.onBackPressedDispatcher.onBackPressed()
    runFor(500)
}

/** Taps the "see all" of the feed's group titled [title]. */
private fun AppDriver.tapSeeAll(title: String) {
    val header = feedList().descendants().first { it.id == R.id.groupTitleView && (it as TextView).text.toString() == title }
    (header.parent as View).findViewById<View>(R.id.seeAllView).performClick()
    runFor(200)
}

/** The titles in the feed's reading list. */
private fun AppDriver.readingListOnTheFeed(): List<String> {
    val title = activity.getString(R.string.reading_list_title)
    val group = feedList().descendants().firstOrNull { it.id == R.id.groupTitleView && (it as TextView).text.toString() == title }
        ?.let { generateSequence(it.parent as View) { v -> v.parent as? View }.first { v -> v.parent === feedList() } }
        ?: return emptyList()
    return group.descendants().filter { it.id == R.id.titleView && it.isShown }.map { (it as TextView).text.toString() }.toList()
}

/** On the story's details, waits for its episode to be ready and reads it. */
private fun AppDriver.readFromTheDetails() {
    runUntil(what = "the story's details") { currentDestination == R.id.storyDetailsFragment }
    val read = activity.getString(R.string.story_details_read_button)
    runUntil(what = "the read button") {
        activity.findViewById<TextView>(R.id.primaryButton)?.let { it.isShown && it.isEnabled && it.text.toString() == read } == true
    }
    activity.findViewById<TextView>(R.id.primaryButton).performClick()
    runUntil(what = "the episode") { currentDestination in setOf(R.id.chatFragment, R.id.notesFragment, R.id.sequenceFragment) }
}

/** The reading list's title, which its collapsing toolbar draws. */
private fun AppDriver.readingListTitle(): String =
    activity.findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).title.toString()

/** The button titled [text] of the dialog shown, if any. */
private fun AppDriver.dialogButton(text: String): View? =
    org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.descendants()
        ?.firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

/** The banners the feed shows. */
private fun AppDriver.banners(): List<ImageView> =
    feedList().descendants().filter { it.id == R.id.coverImageView && it.parent.isBanner() }.map { it as ImageView }.toList()

/** The feed's list. */
private fun AppDriver.feedList(): RecyclerView = (currentFragment as FeedFragment).binding!!.recyclerView

/** The shown text view with exactly [text]. */
private fun AppDriver.textView(text: String): TextView =
    activity.window.decorView.descendants().filterIsInstance<TextView>()
        .firstOrNull { it.isShown && it.text?.toString() == text } ?: throw AssertionError("no \"$text\" in ${shownTexts()}")

/** Taps the view that shows [text] (or the nearest clickable view holding it). */
private fun AppDriver.tapText(text: String) {
    generateSequence<View>(textView(text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    runFor(200)
}

/** Scrolls the list down a screen at a time until [done] holds. */
private fun RecyclerView.scrollUntil(app: AppDriver, done: () -> Boolean) {
    var tries = 0
    while (!done()) {
        if (tries++ > 10) throw AssertionError("nothing more to scroll to: ${app.shownTexts()}")
        scrollBy(0, height / 2)
        app.runFor(300)
    }
}

/** A finger drawn down the feed from its top: the pull-to-refresh gesture. */
private fun AppDriver.pullToRefresh() {
    val swipe = (currentFragment as FeedFragment).binding!!.swipeToRefreshLayout
    val x = swipe.width / 2f
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, y: Float, at: Long) {
        val event = MotionEvent.obtain(down, at, action, x, y, 0)
        swipe.dispatchTouchEvent(event)
        event.recycle()
    }
    send(MotionEvent.ACTION_DOWN, 100f, down)
    for (step in 1..10) send(MotionEvent.ACTION_MOVE, 100f + step * 80f, down + step * 16L)
    send(MotionEvent.ACTION_UP, 900f, down + 200L)
    runFor(300)
    // The spinner's move into place ends by its view's onAnimationEnd, which is what tells the
    // layout's listener. The host runs view animations on its own and never calls it: it is called
    // here as a drawn screen would at the animation's end.
    val circle = swipe.descendants().first { it.javaClass.simpleName == "CircleImageView" }
    View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(circle)
    runFor(200)
}
