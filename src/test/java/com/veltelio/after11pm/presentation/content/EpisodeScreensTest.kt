package com.veltelio.after11pm.presentation.content

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.content.User
import app.density.DensityBucket
import app.di.factory.EpisodeReminderUseCase
import app.di.factory.GetEpisodeUseCase
import app.di.factory.IncrementLaunchCountUseCase
import app.di.factory.LoadEpisodeUseCase
import app.di.factory.LoadStoryUseCase
import app.di.factory.NotificationUseCase
import app.di.factory.StoryFilterUseCase
import app.di.factory.UpdateUserUseCase
import app.mapper3.ViewShortStoryMapper
import app.story.page.StoryViewModel
import com.airbnb.epoxy.Carousel
import com.veltelio.after11pm.App
import com.veltelio.after11pm.R
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.presentation.content.notes.NotesContainerView
import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment
import com.veltelio.after11pm.presentation.content.readmore.adapter.SimilarStoriesController
import com.veltelio.after11pm.presentation.content.readmore.fragments.ReadMoreFragment
import com.veltelio.after11pm.presentation.content.sequences.fragment.SequenceFragment
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar
import com.veltelio.after11pm.stub.StoryServer
import episode.model.DownloadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.BindException
import java.time.Duration
import javax.inject.Provider
import story.details.viewmodel.StoryDetailsViewModel as SequenceViewModel
import storydetail.StoryDetailsViewModel as ReadMoreViewModel

/**
 * The notes, sequence and read-more screens, each hosted in an activity's NavHostFragment on the app's
 * nav graph, built as the activity component builds them: from a view-model factory over the root
 * component's parts, against the story server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h200dp")
class EpisodeScreensTest {

    private var server: StoryServer? = try { StoryServer.start(8080) } catch (e: BindException) { null }
    private val root = (RuntimeEnvironment.getApplication() as App).appComponent
    private val repository = root.getStoriesRepository()
    private val navigator = root.getEpisodeViewModel()
    private val de = root.getDispatchingExecutor()
    private val sp = root.getScopeProvider()

    @Before
    fun setUp() {
        io { repository.createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
        io { repository.fetchBanners(DensityBucket.XHDPI, 11, false, false, false).blockingAwait() }
        io { repository.getStoryImage("story-1", DensityBucket.XHDPI).blockingAwait() }
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun updateUser() =
        UpdateUserUseCase(de, sp, root.getItemsSource(), repository, root.getSettingsRepository(), root.getTimeProvider())

    // The view models the screens ask the factory for, with the arguments the activity component hands them.
    private fun notesViewModel() = StoryViewModel(
        LoadEpisodeUseCase(de, sp, repository, root.getResourceManager()), root.getImageScaleResolver(), updateUser(),
        navigator, root.getAnalytics(), IncrementLaunchCountUseCase(de, sp, root.getSettingsRepository()),
        GetEpisodeUseCase(de, sp, repository), root.getTimeProvider(),
        EpisodeReminderUseCase(de, sp, repository, root.getLocalNotificationsManager()),
        NotificationUseCase(de, sp, root.getLocalNotificationsManager()), root.getBillingFlow()
    )

    private fun sequenceViewModel() = SequenceViewModel(
        LoadEpisodeUseCase(de, sp, repository, root.getResourceManager()), root.getImageScaleResolver(), updateUser(),
        navigator, root.getAnalytics(), IncrementLaunchCountUseCase(de, sp, root.getSettingsRepository()),
        GetEpisodeUseCase(de, sp, repository), root.getTimeProvider(),
        EpisodeReminderUseCase(de, sp, repository, root.getLocalNotificationsManager()),
        NotificationUseCase(de, sp, root.getLocalNotificationsManager()), root.getBillingFlow()
    )

    private fun readMoreViewModel() = ReadMoreViewModel(
        updateUser(), StoryFilterUseCase(de, sp, repository, root.getContentSettings()),
        LoadStoryUseCase(de, sp, repository), ViewShortStoryMapper(), root.getImageScaleResolver()
    )

    private val viewModelFactory = viewmodel.ViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            StoryViewModel::class.java to Provider { notesViewModel() },
            SequenceViewModel::class.java to Provider { sequenceViewModel() },
            ReadMoreViewModel::class.java to Provider { readMoreViewModel() }
        )
    )

    /** Builds the three screens as the activity component does; any other destination is a plain fragment. */
    private val fragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
            NotesFragment::class.java.name -> NotesFragment(viewModelFactory).also { it.analytics = root.getAnalytics() }
            SequenceFragment::class.java.name ->
                SequenceFragment(viewModelFactory, root.getResourceManager()).also { it.analytics = root.getAnalytics() }
            ReadMoreFragment::class.java.name -> ReadMoreFragment(
                viewModelFactory, SimilarStoriesController(root.getResourceManager(), root.getMediaRepository())
            )
            else -> Fragment()
        }
    }

    private lateinit var host: NavHostFragment

    /** Opens the destination as the nav graph's start, with its arguments, and returns the fragment shown. */
    private fun <T : Fragment> open(destination: Int, arguments: Bundle): T {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        activity.supportFragmentManager.fragmentFactory = fragmentFactory
        controller.setup()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)
        graph.setStartDestination(destination)
        navController.setGraph(graph, arguments)
        idle()
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    private fun idle(millis: Long = 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * What the feed does before an episode screen opens: the episode is downloaded and handed to the
     * navigator; before the hand-over the reader's place may be stored.
     */
    private fun downloadAndHandOver(episodeId: String, readTo: (() -> Unit)? = null) {
        var done = false
        LoadEpisodeUseCase(de, sp, repository, root.getResourceManager())
            .execute(LoadEpisodeUseCase.LoadEpisodeParams(episodeId, DensityBucket.XHDPI), { if (it is DownloadState.Completed) done = true }, { throw it })
        until { done }
        readTo?.invoke()
        navigator.setEpisodeStory(io { repository.getStory("story-1").blockingGet() })
        navigator.setEpisodeData(io { repository.getEpisodeDetails(episodeId).blockingGet() })
    }

    private fun tap(view: View) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    private fun shownNotes(container: NotesContainerView) =
        (0 until container.childCount).map { (container.getChildAt(it) as TextView).text.toString() }

    @Test
    fun notesEpisodeOpensOnItsNotesAndPagesBackAndForward() {
        // The reader had read up to the last note, so the three notes come back and the last page shows.
        downloadAndHandOver("episode-2") {
            io { repository.updateEpisodeItemProgress("episode-2", "notes-1", "n1-3", 0.5f).blockingAwait() }
        }
        val fragment = open<NotesFragment>(
            R.id.notesFragment,
            Bundle().apply {
                putString("episodeId", "episode-2")
                putString("episodeItemId", "notes-1")
                putString("storyTitle", "Last Train Home")
            }
        )
        val view = fragment.requireView()
        val container = view.findViewById<NotesContainerView>(R.id.notesContainer)
        assertEquals("Last Train Home", view.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        until { fragment.viewModel.pages.isNotEmpty() && container.childCount > 0 }
        idle(1000)
        val pages = fragment.viewModel.pages
        val notes = pages.flatMap { page -> page.notes.map { it.text } }
        assertEquals(
            listOf("October 2", "The train never came. Nobody else noticed.", "Someone wrote my name on the window."),
            notes
        )
        assertTrue("the notes need more than one page here", pages.size > 1)
        assertEquals(pages.last(), fragment.currentPage)
        assertEquals(pages.last().notes.map { it.text }, shownNotes(container))

        // The bottom zone pages back, with the "previous page" message.
        view.findViewById<View>(R.id.bottomTouchZone).performClick()
        idle(1000)
        assertEquals(pages[pages.size - 2], fragment.currentPage)
        assertEquals(pages[pages.size - 2].notes.map { it.text }, shownNotes(container))
        assertEquals(fragment.getString(R.string.notes_previous_page), ShadowToast.getTextOfLatestToast())

        // The top zone pages forward again (after the click throttle's half second).
        idle(600)
        view.findViewById<View>(R.id.topTouchZone).performClick()
        idle(1000)
        assertEquals(pages.last(), fragment.currentPage)
        assertEquals(pages.last().notes.map { it.text }, shownNotes(container))
    }

    @Test
    fun sequenceShowsItsSlidesAndStepsOnTaps() {
        downloadAndHandOver("episode-3")
        val fragment = open<SequenceFragment>(
            R.id.sequenceFragment,
            Bundle().apply {
                putString("episodeId", "episode-3")
                putString("episodeItemId", "sequence-1")
            }
        )
        val view = fragment.requireView()
        val slices = view.findViewById<LinearLayout>(R.id.sliceContainer)
        val switcher = view.findViewById<ViewSwitcher>(R.id.viewSwitcher)
        until { slices.childCount == 3 }
        val imageView = view.findViewById<ImageView>(R.id.imageView)
        val playerView = view.findViewById<View>(R.id.playerView)
        fun progress() = (0 until 3).map { (slices.getChildAt(it) as SmoothProgressBar).progress }
        // One slice per slide. The first slide is an image: it stays 3 s, fills its slice and gives
        // way to the video.
        assertTrue((0 until 3).all { slices.getChildAt(it) is SmoothProgressBar })
        idle(3100)
        assertEquals(playerView, switcher.currentView)
        assertEquals(100, progress()[0])

        // A tap on the left goes back to the image, with its slice emptied again (each tap acts at once).
        tap(view.findViewById(R.id.leftClickZone))
        assertEquals(imageView, switcher.currentView)
        assertTrue(progress()[0] < 100)
        // A tap on the right steps to the video, another to the last image.
        tap(view.findViewById(R.id.rightClickZone))
        assertEquals(playerView, switcher.currentView)
        tap(view.findViewById(R.id.rightClickZone))
        assertEquals(imageView, switcher.currentView)
        assertEquals(listOf(100, 100), progress().take(2))

        // Past the last slide the replay button shows and every slice is full.
        tap(view.findViewById(R.id.rightClickZone))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.replayButton).visibility)
        assertEquals(listOf(100, 100, 100), progress())
        idle()
    }

    @Test
    fun readMoreShowsTheStoryAndSimilarStoriesAndOpensOne() {
        val fragment = open<ReadMoreFragment>(
            R.id.readMoreFragment,
            Bundle().apply {
                putString("storyId", "story-1")
                putString("episodeTitle", "Ep.2")
            }
        )
        val view = fragment.requireView()
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        until { view.findViewById<TextView>(R.id.titleView).text.isNotEmpty() && recyclerView.childCount > 0 }
        assertEquals("Last Train Home", view.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals("Last Train Home", view.findViewById<TextView>(R.id.titleViewCompleted).text.toString())
        // The story has not ended: the "end of episode" heading (with the episode's title) and the
        // title show, the "completed" title does not.
        assertEquals(
            fragment.getString(R.string.read_more_end_of_episode, "Ep.2"),
            view.findViewById<TextView>(R.id.endOfEpisodeView).text.toString()
        )
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.titleView).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.titleViewCompleted).visibility)
        val carousel = recyclerView.getChildAt(0) as Carousel
        until { carousel.childCount == 2 }
        val titles = (0 until carousel.childCount).map {
            carousel.getChildAt(it).findViewById<TextView>(R.id.titleView).text.toString()
        }
        assertEquals(listOf("Last Train Home", "Static"), titles.sorted())

        // A similar story opens: "Static" is marked sensitive, so it opens on the coming-soon screen.
        val card = (0 until carousel.childCount).map { carousel.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.titleView).text.toString() == "Static" }
        card.performClick()
        idle()
        val destination = host.navController.currentBackStackEntry!!
        assertEquals(R.id.comingSoonFragment, destination.destination.id)
        assertEquals("story-3", destination.arguments!!.getString("storyId"))
    }
}
