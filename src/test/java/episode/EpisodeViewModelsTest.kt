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
import app.model.value.StoryId
import app.notes.NotesDownloadState
import app.story.page.StoryViewModel
import com.veltelio.after11pm.App
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.stub.StoryServer
import episode.model.DownloadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException
import story.details.viewmodel.StoryDetailsViewModel as SequenceViewModel

/** The notes and sequence view models over the root's episode navigator, on the stand-in catalogue. */
@RunWith(RobolectricTestRunner::class)
class EpisodeViewModelsTest {

    private var server: StoryServer? = try { StoryServer.start(8080) } catch (e: BindException) { null }
    private val root = (RuntimeEnvironment.getApplication() as App).appComponent
    private val repository = root.getStoriesRepository()
    private val navigator = root.getEpisodeViewModel()
    private val de = root.getDispatchingExecutor()
    private val sp = root.getScopeProvider()

    @Before
    fun setUp() {
        io { repository.createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
        io { repository.getStoryImage("story-1", DensityBucket.XHDPI).blockingAwait() }
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    // The arguments the activity component's NotesViewModelFactory hands both view models.
    private fun <T> build(create: (Array<Any>) -> T): T = create(arrayOf(
        LoadEpisodeUseCase(de, sp, repository, root.getResourceManager()), root.getImageScaleResolver(),
        UpdateUserUseCase(de, sp, root.getItemsSource(), repository, root.getSettingsRepository(), root.getTimeProvider()),
        navigator, root.getAnalytics(), IncrementLaunchCountUseCase(de, sp, root.getSettingsRepository()),
        GetEpisodeUseCase(de, sp, repository), root.getTimeProvider(),
        EpisodeReminderUseCase(de, sp, repository, root.getLocalNotificationsManager()),
        NotificationUseCase(de, sp, root.getLocalNotificationsManager()), root.getBillingFlow()
    ))

    private fun notes() = build { a -> StoryViewModel(a[0] as LoadEpisodeUseCase, a[1] as app.image.ImageScaleResolver, a[2] as UpdateUserUseCase,
        a[3] as app.episode.EpisodeViewModel, a[4] as app.tracking.Analytics, a[5] as IncrementLaunchCountUseCase, a[6] as GetEpisodeUseCase,
        a[7] as app.time.TimeProvider, a[8] as EpisodeReminderUseCase, a[9] as NotificationUseCase, a[10] as billing.BillingFlow) }

    private fun sequence() = build { a -> SequenceViewModel(a[0] as LoadEpisodeUseCase, a[1] as app.image.ImageScaleResolver, a[2] as UpdateUserUseCase,
        a[3] as app.episode.EpisodeViewModel, a[4] as app.tracking.Analytics, a[5] as IncrementLaunchCountUseCase, a[6] as GetEpisodeUseCase,
        a[7] as app.time.TimeProvider, a[8] as EpisodeReminderUseCase, a[9] as NotificationUseCase, a[10] as billing.BillingFlow) }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** What the feed does before an episode screen opens: the episode is downloaded and handed to the navigator with its story. */
    private fun download(episodeId: String) {
        var done = false
        LoadEpisodeUseCase(de, sp, repository, root.getResourceManager())
            .execute(LoadEpisodeUseCase.LoadEpisodeParams(episodeId, DensityBucket.XHDPI), { if (it is DownloadState.Completed) done = true }, { throw it })
        until { done }
    }

    private fun handOver(episodeId: String) {
        navigator.setEpisodeStory(io { repository.getStory("story-1").blockingGet() })
        navigator.setEpisodeData(io { repository.getEpisodeDetails(episodeId).blockingGet() })
    }

    @Test
    fun notesEpisodeShowsItsPagesAndItsEndOffersTheNextSeasonsEpisode() {
        download("episode-2")
        handOver("episode-2")
        val viewModel = notes()
        viewModel.openEpisode("episode-2", "notes-1")
        until { viewModel.navEvents.value != null }
        // Nothing was read before, so nothing is restored and the first page is ready.
        assertTrue(viewModel.navEvents.value!!.messages.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertTrue(viewModel.isReady)

        // The last page's tap asks the navigator for what follows: season 2's episode, which the
        // button downloads and then names.
        val states = mutableListOf<NotesDownloadState?>()
        viewModel.viewStateEvent.observeForever { states += it }
        navigator.next(null)
        until { states.lastOrNull() is NotesDownloadState.NextEpisode }
        assertEquals(NotesDownloadState.NextEpisode("S2/Ep.1 of 1"), states.last())
        assertEquals("episode-2", viewModel.currentEpisode!!.id)
    }

    @Test
    fun sequenceEpisodeShowsItsItemsAndTheNextEpisodeButtonDownloadsThenOpensIt() {
        download("episode-3")
        handOver("episode-3")
        val viewModel = sequence()
        viewModel.openEpisode("episode-3", "sequence-1")
        until { viewModel.episodes.value?.isNotEmpty() == true }

        // The next episode is not on the device yet: the button shows the download, then its title.
        val states = mutableListOf<NotesDownloadState?>()
        viewModel.viewStateEvent.observeForever { states += it }
        viewModel.handleNavigationItem(ViewState.Action.OpenNextEpisode("episode-2"))
        until { states.lastOrNull() is NotesDownloadState.NextEpisode }
        assertTrue(states.first() is NotesDownloadState.Downloading)
        val next = io { repository.getEpisodeDetails("episode-2").blockingGet() }
        assertEquals(NotesDownloadState.NextEpisode(viewModel.formatEpisodeTitle(next)), states.last())
        // story-1 has two seasons, so the title names the season too.
        assertEquals("S1/Ep.2 of 2", viewModel.formatEpisodeTitle(next))

        // Continue: the next episode's own first item opens, flagged as a new episode.
        viewModel.flushPendingNavigation()
        assertEquals(Triple(EpisodeItemId("notes-1"), app.model.value.StoryTitle("Last Train Home"), true), viewModel.openChatEvent.value)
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

        server?.stop()
        server = null
        val states = mutableListOf<NotesDownloadState?>()
        viewModel.viewStateEvent.observeForever { states += it }
        viewModel.downloadEpisode("episode-4")
        until { states.lastOrNull() == NotesDownloadState.Failed }

        // Any of the three openings is held, and the button offers to continue.
        viewModel.handleNavigationItem(ViewState.Action.OpenSequences("sequence-1", "sequence-1"))
        assertEquals(NotesDownloadState.Ready, states.last())
        viewModel.flushPendingNavigation()
        assertEquals(Pair(EpisodeItemId("sequence-1"), false), viewModel.chatSelectedEvent.value)
    }

    /** WorkManager keeps its instance in statics, which outlive each test's App: it starts afresh on this test's App. */
    private fun freshWorkManager() {
        val impl = Class.forName("androidx.work.impl.WorkManagerImpl")
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) impl.getDeclaredField(name).apply { isAccessible = true; set(null, null) }
    }

    private fun reminderRuns(episodeId: String) = androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfosForUniqueWork(episodeId).get()

    @Test
    fun leavingAnEpisodeUnfinishedPlansItsReminderAndComingBackDropsIt() {
        freshWorkManager()
        // The reminders' delays come with the remote config, which the app fetches when it registers.
        io { root.getConfigRepository().updateRemoteConfig().blockingAwait() }
        root.getDataProvider().refresh()
        download("episode-1")
        handOver("episode-1")
        val viewModel = notes()
        viewModel.openEpisode("episode-1", "chat-1")
        until { viewModel.currentEpisode != null }
        viewModel.closeEpisode()
        // The worker's first run plans the first reminder an hour on (the remote config's first delay).
        until { reminderRuns("episode-1").any { it.initialDelayMillis == 3_600_000L } }

        viewModel.openEpisode("episode-1", "chat-1")
        until { reminderRuns("episode-1").all { it.state == androidx.work.WorkInfo.State.CANCELLED } }

        // A finished episode gets no reminder.
        download("episode-2")
        io { repository.updateEpisodeItemProgress("episode-2", "notes-1", "", 1f).blockingAwait() }
        handOver("episode-2")
        val finished = notes()
        finished.openEpisode("episode-2", "notes-1")
        until { finished.currentEpisode != null }
        finished.closeEpisode()
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(reminderRuns("episode-2").isEmpty())
    }
}
