package com.veltelio.after11pm.presentation.feed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content.User
import app.feed.BackgroundGroupModel
import app.feed.BannerModel
import app.feed.NetworkErrorModel
import app.story.epoxy.ContentState
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyModel
import com.veltelio.after11pm.App
import com.veltelio.after11pm.MainActivity
import com.veltelio.after11pm.R
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.presentation.feed.fragments.FeedFragment
import com.veltelio.after11pm.presentation.feed.fragments.ReadingListFragment
import com.veltelio.after11pm.presentation.feed.fragments.StoryGroupFragment
import com.veltelio.after11pm.stub.StoryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException
import java.time.Duration

/**
 * The feed screen, which only MainActivity hosts (it reads the activity's disposables and rate-us
 * check): the app starts on the splash, which opens the feed; the feed shows the story server
 * stand-in's banners, story groups and reading list, opens a group's see-all and the reading list,
 * refreshes, and retries after a failed fetch.
 */
@RunWith(RobolectricTestRunner::class)
class FeedScreenTest {

    private var server: StoryServer? = startServer()
    private val app = RuntimeEnvironment.getApplication() as App
    private val root = app.appComponent
    private val repo = root.getStoriesRepository()

    private fun startServer() = try { StoryServer.start(8080) } catch (e: BindException) { null }

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Runs the main looper (and its clock, so the splash delay and animations pass) until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(20)
        }
    }

    private fun View.descendants(): Sequence<View> = sequence {
        yield(this@descendants)
        if (this@descendants is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).descendants())
    }

    /** Starts the app from MainActivity and waits for the feed, which the splash opens. */
    private fun startOnTheFeed(): Pair<NavHostFragment, FeedFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        waitUntil { navHost.navController.currentDestination?.id == R.id.feedFragment }
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is FeedFragment }
        return navHost to navHost.childFragmentManager.primaryNavigationFragment as FeedFragment
    }

    private fun FeedFragment.models(): List<EpoxyModel<*>> = feedController.adapter.copyOfModels

    @Test
    fun feedShowsTheBannersStoryGroupsAndReadingListAndOpensSeeAllAndTheReadingList() {
        // A story on the reading list, and the content switches that let the first group reach the
        // see-all button (more than two stories).
        io { repo.createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
        io { repo.fetchBanners(root.getImageScaleResolver().resolveImageScale(), 11, false, false, false).blockingAwait() }
        io { repo.addToReadingList("story-1").blockingAwait() }
        root.getSettingsRepository().setSensitiveContentUnlocked(true)
        root.getSettingsRepository().setIncludeDraftContent(true)

        val (navHost, feed) = startOnTheFeed()
        waitUntil { feed.viewModel.contentState.value is ContentState.Items }
        waitUntil { feed.models().any { it is CarouselModel_ } }
        val carousels = feed.models().filterIsInstance<CarouselModel_>()
        // The banner carousel carries the stand-in's two banners.
        assertTrue(carousels.any { carousel -> carousel.models().count { it is BannerModel } == 2 })

        val list = feed.binding!!.recyclerView
        waitUntil { list.descendants().any { it.id == R.id.groupTitleView && (it as TextView).text == "Popular" } }
        // The reading list sits further down, in its background group.
        assertTrue(feed.models().any { it is BackgroundGroupModel })

        // See all on the first group opens its story group.
        val seeAll = list.descendants().first { it.id == R.id.seeAllView && it.visibility == View.VISIBLE }
        seeAll.performClick()
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is StoryGroupFragment }
        val group = navHost.childFragmentManager.primaryNavigationFragment as StoryGroupFragment
        assertEquals("group-1", navHost.navController.currentBackStackEntry!!.arguments!!.getString("groupId"))
        waitUntil { group.viewModel.storiesById.size == 4 }

        // Back on the feed, the reading list's header opens the reading list.
        navHost.navController.popBackStack()
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is FeedFragment }
        val feedAgain = navHost.childFragmentManager.primaryNavigationFragment as FeedFragment
        feedAgain.feedController.openReadingListClicked!!.invoke()
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is ReadingListFragment }
        val readingList = navHost.childFragmentManager.primaryNavigationFragment as ReadingListFragment
        waitUntil { readingList.readingListController.adapter.itemCount == 1 }
    }

    @Test
    fun pullToRefreshFetchesTheFeedAgainAndStopsTheIndicator() {
        val (_, feed) = startOnTheFeed()
        waitUntil { feed.viewModel.contentState.value is ContentState.Items }
        val swipe = feed.binding!!.swipeToRefreshLayout
        // What the pull gesture does: the indicator shows and the layout's listener runs.
        swipe.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener
        val seen = mutableListOf<Boolean>()
        feed.viewModel.loadingState.observeForever { seen += it }
        seen.clear()
        listener.onRefresh()
        // The fetch starts (loading false) and ends (true), which stops the indicator.
        waitUntil { seen == listOf(false, true) }
        waitUntil { !swipe.isRefreshing }
    }

    @Test
    fun aFailedFetchShowsTheRetryButtonAndRetryingLoadsTheFeed() {
        // Registered on an earlier start; now the server is out of reach.
        io { repo.createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
        server?.stop()
        server = null
        val (_, feed) = startOnTheFeed()
        waitUntil { feed.viewModel.contentState.value is ContentState.Placeholder }
        waitUntil { feed.models().any { it is NetworkErrorModel } }
        val list = feed.binding!!.recyclerView
        waitUntil { list.descendants().any { it.id == R.id.retryButton } }

        // The server is back (a new stand-in knows no user yet, so the user registers again).
        server = startServer()
        io { repo.createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
        list.descendants().first { it.id == R.id.retryButton }.performClick()
        waitUntil { feed.viewModel.contentState.value is ContentState.Items }
        waitUntil { feed.models().none { it is NetworkErrorModel } && feed.models().any { it is CarouselModel_ } }
        assertFalse(feed.models().any { it is NetworkErrorModel })
    }
}

