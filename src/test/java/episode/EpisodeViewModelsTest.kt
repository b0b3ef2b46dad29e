/*
 * Builds the story-details view model over the root component's episode navigator, against a local
 * StoryServer, and drives one episode's flow. setUp creates a user and fetches a story image. The
 * test downloads episode-1, stores the reader's position and hands the story and episode to the
 * navigator before the view model exists. It then stops the server so a second download fails, and
 * checks that an opening requested after the failure is held until flushPendingNavigation releases
 * it.
 */
package episode

import android.os.Looper
import app.content.User
import app.density.DensityBucket
import app.di.factory.EpisodeReminderUseCase
import app.di.factory.GetEpisodeUseCase
import app.di.factory.IncrementLaunchCountUseCase
import app.di.factory.LoadEpisodeUseCase
import app.di.factory.NotificationUseCase
import app.di.factory.UpdateUserUseCase
import app.episode.EpisodeViewModel.ViewState
import app.model.value.EpisodeItemId
import app.notes.NotesDownloadState
import com.veltelio.after11pm.App
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.stub.StoryServer
import episode.model.DownloadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException
import story.details.viewmodel.StoryDetailsViewModel as SequenceViewModel

/** The sequence view model over the root's episode navigator, on the stand-in catalogue: a failed download and the held openings. */
@RunWith(RobolectricTestRunner::class)
class EpisodeViewModelsTest {

    /**
     * If port 8080 is already bound, the BindException leaves server null, and both stop calls are
     * then skipped.
     */
    private var server: StoryServer? = try { StoryServer.start(8080) } catch (e: BindException) { null }
    /**
     * Every use case built here takes the same dispatching executor and scope provider from this
     * component.
     */
    private val root = (RuntimeEnvironment.getApplication() as App).appComponent
    private val repository = root.getStoriesRepository()
    private val navigator = root.getEpisodeViewModel()
    private val de = root.getDispatchingExecutor()
    private val sp = root.getScopeProvider()

    @Before
    fun setUp() {
        // blockingGet and blockingAwait make setup wait until the user is created and the image
        // fetch completes.
        io { repository.createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
        io { repository.getStoryImage("story-1", DensityBucket.XHDPI).blockingAwait() }
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    // The arguments the activity component's NotesViewModelFactory hands the view model.
    private fun <T> build(create: (Array<Any>) -> T): T = create(arrayOf(
        LoadEpisodeUseCase(de, sp, repository, root.getResourceManager()), root.getImageScaleResolver(),
        UpdateUserUseCase(de, sp, root.getItemsSource(), repository, root.getSettingsRepository(), root.getTimeProvider()),
        navigator, root.getAnalytics(), IncrementLaunchCountUseCase(de, sp, root.getSettingsRepository()),
        GetEpisodeUseCase(de, sp, repository), root.getTimeProvider(),
        EpisodeReminderUseCase(de, sp, repository, root.getLocalNotificationsManager()),
        NotificationUseCase(de, sp, root.getLocalNotificationsManager()), root.getBillingFlow()
    ))

    /**
     * The indices follow the order of build's array, so changing that order breaks these casts
     * with a ClassCastException.
     */
    private fun sequence() = build { a -> SequenceViewModel(a[0] as LoadEpisodeUseCase, a[1] as app.image.ImageScaleResolver, a[2] as UpdateUserUseCase,
        a[3] as app.episode.EpisodeViewModel, a[4] as app.tracking.Analytics, a[5] as IncrementLaunchCountUseCase, a[6] as GetEpisodeUseCase,
        a[7] as app.time.TimeProvider, a[8] as EpisodeReminderUseCase, a[9] as NotificationUseCase, a[10] as billing.BillingFlow) }

    /**
     * Unlike AppDriver's simulated time, this deadline is 20 seconds of wall-clock time. The main
     * looper is drained each round so posted results can arrive.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // check throws an IllegalStateException with "timed out" once the deadline passes.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** What the feed does before an episode screen opens: the episode is downloaded and handed to the navigator with its story. */
    private fun download(episodeId: String) {
        // done is set only by a Completed state. The error callback rethrows, so a failed download
        // does not wait out the timeout silently.
        var done = false
        LoadEpisodeUseCase(de, sp, repository, root.getResourceManager())
            .execute(LoadEpisodeUseCase.LoadEpisodeParams(episodeId, DensityBucket.XHDPI), { if (it is DownloadState.Completed) done = true }, { throw it })
        until { done }
    }

    private fun handOver(episodeId: String) {
        // The story is handed to the navigator before the episode details, each read from the
        // repository and waited on.
        navigator.setEpisodeStory(io { repository.getStory("story-1").blockingGet() })
        navigator.setEpisodeData(io { repository.getEpisodeDetails(episodeId).blockingGet() })
    }

    @Test
    fun aFailedDownloadShowsRetryAndTheFirstEpisodeAsksNoRating() {
        download("episode-1")
        // The details screen stores where the reader is before the episode opens.
        io { repository.updateStoryDetailsState("story-1", "season-1", "episode-1").blockingAwait() }
        handOver("episode-1")
        val viewModel = sequence()
        // The first episode of the first season never asks for a rating.
        assertFalse(viewModel.shouldShowRateUs())

        // Nulling the field keeps tearDown from stopping the server a second time. It also leaves
        // the episode-4 download with no server to reach.
        server?.stop()
        server = null
        val states = mutableListOf<NotesDownloadState?>()
        // observeForever records every state without a lifecycle owner, including nulls.
        viewModel.viewStateEvent.observeForever { states += it }
        viewModel.downloadEpisode("episode-4")
        // The wait ends only when the most recent state is Failed.
        until { states.lastOrNull() == NotesDownloadState.Failed }

        // Any of the three openings is held, and the button offers to continue.
        viewModel.handleNavigationItem(ViewState.Action.OpenSequences("sequence-1", "sequence-1"))
        // After the failure, handling the opening leaves Ready as the last state rather than
        // navigating, so the opening is held.
        assertEquals(NotesDownloadState.Ready, states.last())
        viewModel.flushPendingNavigation()
        // Flushing releases the held opening as the sequence id paired with false.
        assertEquals(Pair(EpisodeItemId("sequence-1"), false), viewModel.chatSelectedEvent.value)
    }
}
