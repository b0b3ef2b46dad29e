package app.episode

import android.os.Looper
import app.content.User
import app.density.DensityBucket
import app.di.factory.LoadEpisodeUseCase
import app.episode.EpisodeViewModel.ViewState
import com.veltelio.after11pm.App
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.stub.StoryServer
import episode.model.DownloadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException

/** The episode navigator as the root component builds it, on the stand-in catalogue's episodes. */
@RunWith(RobolectricTestRunner::class)
class EpisodePresenterTest {
    // The app's base URL (string resource api_base_url) names port 8080 on this machine.
    private val server: StoryServer? = try { StoryServer.start(8080) } catch (e: BindException) { null }
    private val root = (RuntimeEnvironment.getApplication() as App).appComponent
    private val repository = root.getStoriesRepository()
    private val presenter = root.getEpisodeViewModel()
    private val events = mutableListOf<ViewState>()

    @Before
    fun setUp() {
        io { repository.createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
        io { repository.getStoryImage("story-1", DensityBucket.XHDPI).blockingAwait() }
        presenter.state.subscribe { events += it }
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    /** Downloads the episode, runs [stored], then hands the story and the stored episode to the navigator. */
    private fun open(episodeId: String, stored: () -> Unit = {}) {
        var done = false
        var error: Throwable? = null
        LoadEpisodeUseCase(root.getDispatchingExecutor(), root.getScopeProvider(), repository, root.getResourceManager())
            .execute(LoadEpisodeUseCase.LoadEpisodeParams(episodeId, DensityBucket.XHDPI), { if (it is DownloadState.Completed) done = true }, { error = it })
        until { done || error != null }
        error?.let { throw it }
        stored()
        presenter.setEpisodeStory(io { repository.getStory("story-1").blockingGet() })
        presenter.setEpisodeData(io { repository.getEpisodeDetails(episodeId).blockingGet() })
    }

    /** Runs the main looper (the use cases' result scheduler) until the condition holds. */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun storedEpisode(episodeId: String) = io { repository.getEpisodeDetails(episodeId).blockingGet() }

    /**
     * One step as a reader taps: the next tap comes once this step's progress write has landed (the
     * presenter's callback has set [progress]), as the writes of back-to-back steps may overtake
     * each other on the app's executor. The end's write (1) is awaited in the stored episode, as
     * opening the next episode sets the presenter's progress to 0.
     */
    private fun step(progress: Float) {
        presenter.next(null)
        until { presenter.getEpisodeData().currentEpisodeProgress == progress }
    }

    @Test
    fun episodeEndOpensTheNextSeasonsEpisodeAndOnTheLastSeasonReadMore() {
        // episode-2 ends season 1 after its six notes: season 2's first episode follows.
        open("episode-2")
        (1..6).forEach { step(it / 7f) }
        presenter.next(null)
        until { events.any { it is ViewState.Action.OpenNextEpisode } }
        assertEquals(ViewState.Action.OpenNextEpisode("episode-3"), events.last { it is ViewState.Action.OpenNextEpisode })
        until { storedEpisode("episode-2").currentEpisodeProgress == 1f }

        // episode-3, a sequence, is followed by episode-5 in its season.
        events.clear()
        open("episode-3")
        // The sequence stores its item (progress 0) as it opens; the slides play before the step.
        until { storedEpisode("episode-3").currentEpisodeItemId == "sequence-1" }
        presenter.next(null)
        until { events.any { it is ViewState.Action.OpenNextEpisode } }
        assertEquals(ViewState.Action.OpenNextEpisode("episode-5"), events.last { it is ViewState.Action.OpenNextEpisode })
        until { storedEpisode("episode-3").currentEpisodeProgress == 1f }
        assertTrue(presenter.getPendingAction() is ViewState.Action.OpenSequences)

        // episode-5 ends the last season: read more, and the episode is stored as read.
        events.clear()
        open("episode-5")
        step(1 / 3f)
        step(2 / 3f)
        presenter.next(null)
        until { events.any { it is ViewState.Action.OpenStory } }
        assertEquals("story-1", (events.last { it is ViewState.Action.OpenStory } as ViewState.Action.OpenStory).storyId)
        until { storedEpisode("episode-5").currentEpisodeProgress == 1f }
    }

    @Test
    fun openingTheNextEpisodeResetsItsProgressThenNavigates() {
        open("episode-1") { io { repository.updateEpisodeItemProgress("episode-1", "chat-1", "c1-2", 0.5f).blockingAwait() } }
        assertEquals(0.5f, storedEpisode("episode-1").currentEpisodeProgress)
        open("episode-2") { io { repository.updateEpisodeItemProgress("episode-2", "notes-1", "n1-2", 0.5f).blockingAwait() } }
        presenter.openEpisode("episode-1")
        until { events.any { it is ViewState.Action.OpenNextEpisode } }
        assertEquals(ViewState.Action.OpenNextEpisode("episode-1"), events.last { it is ViewState.Action.OpenNextEpisode })
        assertEquals(0f, storedEpisode("episode-1").currentEpisodeProgress)
        // Only the opened episode is reset: the one on screen keeps its progress.
        assertEquals(0.5f, presenter.getEpisodeData().currentEpisodeProgress)
    }

    @Test
    fun savedProgressRestoresTheContentItemAndItsHistory() {
        open("episode-2") { io { repository.updateEpisodeItemProgress("episode-2", "notes-1", "n1-2", 0.5f).blockingAwait() } }
        assertEquals(ViewState.Action.OpenNotes("notes-1", "notes-1"), presenter.getPendingAction())
        presenter.openNextEpisode("notes-1")
        val restored = events.last() as ViewState.Content.RestoredContent.RestoredMessages
        assertEquals(listOf("n1-1", "n1-2"), restored.messages.map { it.itemId })
    }
}
