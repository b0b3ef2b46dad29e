package com.veltelio.after11pm.presentation.feed

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.content.User
import app.di.factory.GetEpisodeUseCase
import app.di.factory.LoadGroupPagedUseCase
import app.di.factory.LoadGroupStoriesUseCase
import app.di.factory.LoadStoryByIdUseCase
import app.di.factory.LoadStoryUseCase
import app.di.factory.StoryDeleteUseCase
import app.di.factory.StoryListUseCase
import app.di.factory.UpdateUserUseCase
import app.feed.dialog.ConfirmDeleteDialog
import app.feed.state.ReadingListState
import app.feed.viewmodel.ReadingListViewModel
import app.feed.viewmodel.StoryGroupViewModel
import app.mapper3.ItemMapper
import com.veltelio.after11pm.App
import com.veltelio.after11pm.R
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.presentation.feed.adapter.controller.ReadingListController
import com.veltelio.after11pm.presentation.feed.adapter.controller.StoryGroupController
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
import org.robolectric.shadows.ShadowToast
import factory.ViewModelFactory
import java.net.BindException
import java.time.Duration
import javax.inject.Provider

/**
 * The reading-list and story-group screens, each hosted in a plain activity with a NavHostFragment on
 * the app's graph, built from view models made of the root component's parts, against the story
 * server stand-in. They are opened from the feed's destination by the feed's actions (the feed itself
 * needs MainActivity and is a stand-in fragment here), so they load when their enter animation ends.
 */
@RunWith(RobolectricTestRunner::class)
class FeedScreensTest {

    private var server: StoryServer? = try { StoryServer.start(8080) } catch (e: BindException) { null }
    private val app = RuntimeEnvironment.getApplication() as App
    private val root = app.appComponent
    private val de = root.getDispatchingExecutor()
    private val sp = root.getScopeProvider()
    private val repo = root.getStoriesRepository()

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun register() {
        io { repo.createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
    }

    private fun fetchFeed() {
        io { repo.fetchBanners(root.getImageScaleResolver().resolveImageScale(), 11, false, false, false).blockingAwait() }
    }

    private fun updateUser() = UpdateUserUseCase(de, sp, root.getItemsSource(), repo, root.getSettingsRepository(), root.getTimeProvider())

    private val viewModelFactory = ViewModelFactory(
        mapOf(
            ReadingListViewModel::class.java to Provider<ViewModel> {
                ReadingListViewModel(
                    updateUser(), LoadStoryByIdUseCase(de, sp, repo), root.getEpisodeViewModel(), root.getMediaRepository(),
                    ItemMapper(), StoryDeleteUseCase(de, sp, repo), LoadStoryUseCase(de, sp, repo), GetEpisodeUseCase(de, sp, repo),
                    StoryListUseCase(de, sp, repo)
                )
            },
            StoryGroupViewModel::class.java to Provider<ViewModel> {
                StoryGroupViewModel(
                    updateUser(), LoadGroupStoriesUseCase(de, sp, repo), LoadGroupPagedUseCase(de, sp, repo), root.getMediaRepository(),
                    root.getImageScaleResolver(), root.getContentSettings(), root.getBillingFlow()
                )
            }
        )
    )

    /** Builds the two screens as the activity component does; any other destination is a bare fragment. */
    private val fragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
            ReadingListFragment::class.java.name ->
                ReadingListFragment(viewModelFactory, ReadingListController(root.getMediaRepository(), root.getResourceManager()))
            StoryGroupFragment::class.java.name ->
                StoryGroupFragment(viewModelFactory, StoryGroupController(root.getResourceManager(), root.getMediaRepository()))
            else -> Fragment()
        }
    }

    private lateinit var navHost: NavHostFragment

    /** Starts on the feed's destination and takes the feed's action to the screen under test. */
    private fun open(action: Int, args: Bundle? = null): NavController {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.get().supportFragmentManager.fragmentFactory = fragmentFactory
        controller.setup()
        navHost = NavHostFragment()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        val navController = navHost.navController
        navController.graph = navController.navInflater.inflate(R.navigation.nav_graph).apply { setStartDestination(R.id.feedFragment) }
        idle()
        navController.navigate(action, args)
        idle()
        return navController
    }

    private fun currentFragment(): Fragment = navHost.childFragmentManager.primaryNavigationFragment!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Runs the main looper (and its clock, so animations end) until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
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

    @Test
    fun readingListShowsItsStoriesAndEditModePicksAndRemovesThem() {
        register()
        fetchFeed()
        io { repo.addToReadingList("story-1").blockingAwait() }
        io { repo.addToReadingList("story-3").blockingAwait() }

        val nav = open(R.id.action_feedFragment_to_readingListFragment)
        val fragment = currentFragment() as ReadingListFragment
        waitUntil { fragment.readingListController.adapter.itemCount == 2 }
        val binding = fragment.binding!!
        assertEquals("Reading list", binding.titleLayout.title.toString())
        assertTrue(fragment.viewModel.stateLiveData.value is ReadingListState.Loading)

        // The edit button turns on edit mode: nothing picked yet, so the delete button is off.
        binding.actionButton.performClick()
        idle()
        assertTrue(fragment.viewModel.stateLiveData.value is ReadingListState.Success)
        assertEquals("0 selected", binding.titleLayout.title.toString())
        assertFalse(binding.actionButton.isEnabled)

        // Tapping a card in edit mode picks it.
        waitUntil { binding.recyclerView.descendants().any { it.id == R.id.coverImageView } }
        val card = binding.recyclerView.descendants().first { it.id == R.id.titleView && (it as TextView).text == "Last Train Home" }
        generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
        assertEquals("1 selected", binding.titleLayout.title.toString())
        assertTrue(binding.actionButton.isEnabled)

        // Delete asks first; confirming removes the picked story and closes the dialog.
        binding.actionButton.performClick()
        idle()
        val dialog = fragment.parentFragmentManager.findFragmentByTag(ConfirmDeleteDialog::class.java.simpleName) as ConfirmDeleteDialog
        (dialog.dialog as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { fragment.viewModel.stories.map { it.storyId } == listOf("story-3") }
        waitUntil { fragment.readingListController.adapter.itemCount == 1 }
        assertTrue(fragment.parentFragmentManager.findFragmentByTag(ConfirmDeleteDialog::class.java.simpleName) == null)
    }

    @Test
    fun readingListLeavesEditModeByItsCloseButton() {
        register()
        fetchFeed()
        io { repo.addToReadingList("story-1").blockingAwait() }

        val nav = open(R.id.action_feedFragment_to_readingListFragment)
        val fragment = currentFragment() as ReadingListFragment
        waitUntil { fragment.readingListController.adapter.itemCount == 1 }
        val binding = fragment.binding!!
        binding.actionButton.performClick()
        idle()
        assertEquals("0 selected", binding.titleLayout.title.toString())

        // In edit mode the toolbar's navigation button goes back to the list, not out of the screen.
        binding.toolbar.descendants().first { it is android.widget.ImageButton }.performClick()
        idle()
        assertTrue(fragment.viewModel.stateLiveData.value is ReadingListState.Loading)
        assertEquals("Reading list", binding.titleLayout.title.toString())
        assertEquals(R.id.readingListFragment, nav.currentDestination!!.id)
    }

    @Test
    fun storyGroupShowsTheGroupsStoriesAndOpensAStoryOrItsComingSoonPage() {
        register()
        fetchFeed()
        val args = Bundle().apply {
            putString("groupId", "group-1")
            putString("groupTitle", "Popular")
        }
        val nav = open(R.id.action_feedFragment_to_storyGroupFragment, args)
        val fragment = currentFragment() as StoryGroupFragment
        // group-1 holds stories 1 to 4; the sensitive story-2 and the draft story-4 are left out by default.
        waitUntil { fragment.viewModel.storiesById.keys.toList() == listOf("story-1", "story-3") }
        waitUntil { fragment.storyGroupController.adapter.itemCount == 2 }
        val root = fragment.requireView()
        assertEquals("Popular", root.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title.toString())

        fun tap(title: String) {
            waitUntil { root.descendants().any { it.id == R.id.titleView && (it as TextView).text == title } }
            val card = root.descendants().first { it.id == R.id.titleView && (it as TextView).text == title }
            generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            idle()
        }
        // A story opens its details (with the literal episode id "null", as the group's action gives it).
        tap("Last Train Home")
        assertEquals(R.id.storyDetailsFragment, nav.currentDestination!!.id)
        assertEquals("story-1", nav.currentBackStackEntry!!.arguments!!.getString("storyId"))
        assertEquals("null", nav.currentBackStackEntry!!.arguments!!.getString("episodeId"))

        // A coming-soon story (story-3) opens its coming-soon page.
        nav.popBackStack()
        waitUntil { currentFragment() is StoryGroupFragment && currentFragment().view != null }
        tap("Static")
        assertEquals(R.id.comingSoonFragment, nav.currentDestination!!.id)
        assertEquals("story-3", nav.currentBackStackEntry!!.arguments!!.getString("storyId"))
    }

    @Test
    fun storyGroupTellsWhenOfflineInsteadOfOpeningAStory() {
        register()
        fetchFeed()
        val args = Bundle().apply { putString("groupId", "group-1"); putString("groupTitle", "Popular") }
        val nav = open(R.id.action_feedFragment_to_storyGroupFragment, args)
        val fragment = currentFragment() as StoryGroupFragment
        waitUntil { fragment.viewModel.storiesById.isNotEmpty() }

        val manager = app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(manager).setActiveNetworkInfo(null)
        fragment.storyGroupController.storyClicked!!.invoke("story-1")
        idle()
        assertEquals(R.id.storyGroupFragment, nav.currentDestination!!.id)
        assertEquals(app.getString(R.string.feed_content_offline_message), ShadowToast.getTextOfLatestToast())
    }
}
