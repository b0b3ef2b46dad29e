package com.veltelio.after11pm.presentation.story

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.content.User
import app.di.ActivityComponentImpl
import app.di.factory.GetEpisodeUseCase
import app.di.factory.InvalidateStoryUseCase
import app.di.factory.LoadEpisodeUseCase
import app.di.factory.LoadStoryDetailsUseCase
import app.di.factory.LoadStoryScaleUseCase
import app.di.factory.PrepareEpisodeUseCase
import app.di.factory.SaveEpisodeProgressUseCase
import app.di.factory.SetStoryPreviewUseCase
import app.di.factory.StoryDeleteUseCase
import app.di.factory.UpdateUserUseCase
import app.startover.StartOverDialogFragment
import app.story3.StoryDetailsViewModel
import app.story3.StoryEpisodesViewModel
import app.story3.StoryPresenter
import app.story3.mapper.FentaRioModelMapper
import app.story3.mapper.SeasonModelMapper
import com.google.android.material.tabs.TabLayout
import com.veltelio.after11pm.App
import com.veltelio.after11pm.R
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.presentation.story.fragment.ComingSoonFragment
import com.veltelio.after11pm.presentation.story.fragment.StoryDetailsFragment
import com.veltelio.after11pm.stub.StoryServer
import di.ComponentHostProvider
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import subcomponent.ComponentBuilder
import viewmodel.ViewModelFactory
import java.net.BindException
import java.time.Duration

/**
 * The story details and coming-soon screens, each hosted in a plain activity under a real nav host
 * with the app's graph, their view models built from the root component's parts, on the story
 * server stand-in's catalogue. Other destinations are blank fragments, so only where the screen goes
 * is checked.
 */
@RunWith(RobolectricTestRunner::class)
class StoryScreensTest {

    private val server: StoryServer? = try { StoryServer.start(8080) } catch (e: BindException) { null }
    private val root = (RuntimeEnvironment.getApplication() as App).appComponent
    private val repository = root.getStoriesRepository()
    private val de = root.getDispatchingExecutor()
    private val sp = root.getScopeProvider()

    @After
    fun tearDown() {
        server?.stop()
    }

    /** The activity the screens sit in; the episodes panel takes its component from it. */
    class HostActivity : AppCompatActivity(), ComponentHostProvider {
        private val builder by lazy {
            val app = application as App
            ActivityComponentImpl(app.di.AppComponent(app.appComponent)).activityComponentBuilder()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun componentProvider(): Provider<ComponentBuilder> = Provider { builder }
    }

    private fun updateUser() =
        UpdateUserUseCase(de, sp, root.getItemsSource(), repository, root.getSettingsRepository(), root.getTimeProvider())

    private fun detailsViewModel() = StoryDetailsViewModel(
        updateUser(), LoadStoryDetailsUseCase(de, sp, repository), SaveEpisodeProgressUseCase(de, sp, repository),
        SetStoryPreviewUseCase(de, sp, repository), GetEpisodeUseCase(de, sp, repository),
        LoadStoryScaleUseCase(de, sp, repository), StoryDeleteUseCase(de, sp, repository),
        LoadEpisodeUseCase(de, sp, repository, root.getResourceManager()), InvalidateStoryUseCase(de, sp, repository),
        PrepareEpisodeUseCase(de, sp, repository), root.getImageScaleResolver(), root.getResourceManager(),
        root.getEpisodeViewModel(), root.getAnalytics()
    )

    private fun episodesViewModel() = StoryEpisodesViewModel(
        updateUser(), LoadStoryDetailsUseCase(de, sp, repository),
        LoadEpisodeUseCase(de, sp, repository, root.getResourceManager()), root.getImageScaleResolver(),
        SeasonModelMapper(), FentaRioModelMapper(), GetEpisodeUseCase(de, sp, repository), root.getEpisodeViewModel(),
        PrepareEpisodeUseCase(de, sp, repository), StoryDeleteUseCase(de, sp, repository), root.getAnalytics(),
        root.getBillingFlow()
    )

    private fun comingSoonPresenter() = StoryPresenter(
        updateUser(), LoadStoryDetailsUseCase(de, sp, repository), LoadStoryScaleUseCase(de, sp, repository),
        SetStoryPreviewUseCase(de, sp, repository), root.getImageScaleResolver(), root.getResourceManager()
    )

    private val viewModelFactory = ViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            StoryDetailsViewModel::class.java to Provider { detailsViewModel() },
            StoryEpisodesViewModel::class.java to Provider { episodesViewModel() },
            StoryPresenter::class.java to Provider { comingSoonPresenter() }
        )
    )

    private val fragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
            StoryDetailsFragment::class.java.name -> StoryDetailsFragment(viewModelFactory)
            ComingSoonFragment::class.java.name -> ComingSoonFragment(viewModelFactory)
            else -> Fragment()
        }
    }

    /** Opens the feed (a blank stand-in), then follows the feed's action to the screen. */
    private fun open(action: Int, args: Bundle): Pair<NavController, Fragment> {
        io { repository.createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.fragmentFactory = fragmentFactory
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)
        graph.setStartDestination(R.id.feedFragment)
        navController.graph = graph
        navController.navigate(action, args)
        idle()
        return navController to host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Runs the main looper's due work, moving its clock on so delayed posts and animations run. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun storyDetailsShowsTheStoryItsSeasonsAndDownloadsTheEpisodeToRead() {
        val (navController, fragment) = open(
            R.id.action_feedFragment_to_storyDetailsFragment,
            bundleOf("storyId" to "story-1")
        )
        val details = fragment as StoryDetailsFragment
        val binding = details.binding!!

        // Title, season teaser, genres and cover of the stand-in's first story, first season.
        waitFor("the story") { binding.descriptionView.text.toString() == "Last Train Home" }
        assertEquals("Two strangers, one missed stop.", binding.titleView.text.toString())
        assertEquals("Mystery, Chat", binding.genresView.text.toString())
        assertTrue(details.viewModel.titleText.value!!.contains("season1_cover"))
        // Two seasons: the episodes button shows, with the current episode's place in its season.
        assertEquals(View.VISIBLE, binding.fentaRioButton.visibility)
        assertEquals("Episode 1 of 2", binding.fentaRioButton.findViewById<TextView>(R.id.textView).text.toString())

        // The current episode is downloaded at once; then it can be read.
        waitFor("the downloaded episode") {
            binding.primaryButton.visibility == View.VISIBLE && binding.primaryButton.isEnabled &&
                binding.primaryButton.text.toString() == "Read"
        }
        assertEquals(View.GONE, binding.progressBarView.visibility)

        // The episodes panel: one tab per season, the selected season's episodes listed.
        val panel = binding.selectEpisodePanelView
        val tabs = panel.binding.tabLayout as TabLayout
        waitFor("the season tabs") { tabs.tabCount == 2 }
        assertEquals("Season 1", tabs.getTabAt(0)!!.text)
        assertEquals("Season 2", tabs.getTabAt(1)!!.text)
        binding.fentaRioButton.findViewById<TextView>(R.id.textView).performClick()
        idle()
        assertEquals(View.VISIBLE, panel.visibility)
        waitFor("the first season's episodes") {
            panel.viewModel.episodesLiveData.value?.map { it.id }?.toSet() == setOf("episode-1", "episode-2")
        }

        // An episode downloaded from the panel shows as just downloaded.
        panel.controller.downloadClickListener!!("episode-2", true)
        waitFor("the panel's download") {
            panel.viewModel.episodesBySeason["season-1"]?.get("episode-2")?.justDownloaded == true
        }

        // Closing the panel slides it away.
        panel.binding.closeButtonView.performClick()
        waitFor("the panel to close") { panel.visibility == View.GONE }

        // Read opens the episode where it starts.
        binding.primaryButton.performClick()
        waitFor("the episode to open") { navController.currentDestination?.id != R.id.storyDetailsFragment }
        assertTrue(
            navController.currentDestination!!.id in
                setOf(R.id.chatFragment, R.id.notesFragment, R.id.sequenceFragment)
        )
    }

    @Test
    fun storyDetailsContinuesAStartedEpisodeAndStartsItOver() {
        io { repository.createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
        // The first episode, downloaded and half read.
        val download = LoadEpisodeUseCase(de, sp, repository, root.getResourceManager())
        io { repository.getStoryImage("story-1", root.getImageScaleResolver().resolveImageScale()).blockingAwait() }
        var done = false
        download.execute(LoadEpisodeUseCase.LoadEpisodeParams("episode-1", root.getImageScaleResolver().resolveImageScale()),
            { state -> if (state is episode.model.DownloadState.Completed) done = true }, { throw it })
        waitFor("the first episode") { done }
        io { repository.updateEpisodeItemProgress("episode-1", "", "", 0.5f).blockingAwait() }

        val (navController, fragment) = open(
            R.id.action_feedFragment_to_storyDetailsFragment,
            bundleOf("storyId" to "story-1")
        )
        val details = fragment as StoryDetailsFragment
        val binding = details.binding!!

        waitFor("continue") {
            binding.primaryButton.visibility == View.VISIBLE && binding.primaryButton.text.toString() == "Continue"
        }
        assertEquals(View.VISIBLE, binding.secondaryButton.visibility)
        assertEquals("Start over", binding.secondaryButton.text.toString())

        // Start over asks first; confirming clears the progress and opens the episode again.
        binding.secondaryButton.performClick()
        idle()
        val dialog = details.childFragmentManager.findFragmentByTag(StartOverDialogFragment::class.java.simpleName)
            as StartOverDialogFragment
        assertNotNull(dialog.clearAction)
        dialog.clearAction!!.invoke()
        waitFor("the episode to open") { navController.currentDestination?.id != R.id.storyDetailsFragment }
        assertEquals(0f, io { repository.getEpisodeDetails("episode-1").blockingGet() }.currentEpisodeProgress)
    }

    @Test
    fun comingSoonShowsItsStoryAndClosesBack() {
        val (navController, fragment) = open(
            R.id.action_feedFragment_to_comingSoonFragment,
            bundleOf("storyId" to "story-3")
        )
        val comingSoon = fragment as ComingSoonFragment
        val binding = comingSoon.binding!!

        waitFor("the story") { binding.titleView.text.toString() == "Static" }
        waitFor("the teaser") { binding.descriptionView.text.toString() == "The signal comes back at midnight." }
        // The cover is shown in grey.
        waitFor("the cover") { binding.coverImageView.colorFilter != null }

        binding.artworkView.performClick()
        idle()
        assertEquals(R.id.feedFragment, navController.currentDestination!!.id)
    }
}
