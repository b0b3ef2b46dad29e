package storydetail

import android.os.Looper
import app.chat.ChatChoice
import app.content.User
import app.density.DensityBucket
import app.di.factory.EpisodeUseCase
import app.di.factory.GetEpisodeUseCase
import app.di.factory.LoadEpisodeUseCase
import app.di.factory.LoadStoryUseCase
import app.di.factory.StoryFilterUseCase
import app.di.factory.UpdateUserUseCase
import app.episode.EpisodeViewModel.ViewState
import app.episode.chat.ChatRoomViewModel
import app.episode.chat.EpisodeDetailsLoader
import app.mapper3.ViewShortStoryMapper
import app.model.value.EpisodeItemId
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

/** The replay of the last choice, on the root's parts and the stand-in catalogue. */
@RunWith(RobolectricTestRunner::class)
class ReadMoreAndReplayTest {

    private val server: StoryServer? = try { StoryServer.start(8080) } catch (e: BindException) { null }
    private val root = (RuntimeEnvironment.getApplication() as App).appComponent
    private val repository = root.getStoriesRepository()
    private val navigator = root.getEpisodeViewModel()
    private val de = root.getDispatchingExecutor()
    private val sp = root.getScopeProvider()
    private fun updateUser() = UpdateUserUseCase(de, sp, root.getItemsSource(), repository, root.getSettingsRepository(), root.getTimeProvider())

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

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
<<<<<<< HEAD
    fun readMoreShowsTheStoryThenTheUnstartedStoriesSharingATag() {
        val viewModel = StoryDetailsViewModel(updateUser(), StoryFilterUseCase(de, sp, repository, root.getContentSettings()),
            LoadStoryUseCase(de, sp, repository), ViewShortStoryMapper(), root.getImageScaleResolver())
        viewModel.disposables.add(viewModel.getStoryDetailsUseCase.execute(LoadStoryUseCase.LoadStoryParams("story-1"), StoryLoadedHandler(viewModel)))
        until { viewModel.similarStoriesLiveData.value != null }
        assertEquals("Last Train Home", viewModel.storyLiveData.value!!.title)
        // story-1 and story-3 share "Mystery"; story-2 (no shared tag) and the draft story-4 do not show.
        assertEquals(listOf("story-1", "story-3"), viewModel.similarStoriesLiveData.value!!.map { it.storyId }.sorted())
=======
    fun replayTakesTheLastChoiceBackAndReopensTheChat() {
        var done = false
        LoadEpisodeUseCase(de, sp, repository, root.getResourceManager())
            .execute(LoadEpisodeUseCase.LoadEpisodeParams("episode-1", DensityBucket.XHDPI), { if (it is DownloadState.Completed) done = true }, { throw it })
        until { done }
        // The reader got to the choice and answered it.
        io { repository.updateEpisodeItemProgress("episode-1", "chat-1", "c1-8", 0.5f).blockingAwait() }
        navigator.setEpisodeStory(io { repository.getStory("story-1").blockingGet() })
        navigator.setEpisodeData(io { repository.getEpisodeDetails("episode-1").blockingGet() })
        navigator.next(null)
        navigator.completeSubItem("choice-1")
        navigator.next(ChatChoice(1, "", ""))
        navigator.next(null)
        until { io { repository.getStoryContentItems("episode-1").blockingGet() }.isNotEmpty() }

        // The replay button, as ReplayClickListener runs it.
        val viewModel = ChatRoomViewModel(updateUser(), navigator, EpisodeUseCase(de, sp, repository), GetEpisodeUseCase(de, sp, repository))
        val episode = viewModel.storyNavigator.getEpisodeData()
        viewModel.disposables.add(viewModel.replayLastChoiceUseCase.execute(EpisodeUseCase.EpisodeParams(episode), EpisodeDetailsLoader(viewModel, episode)))
        until { viewModel.chatRoomEvents.value != null }
        assertEquals(EpisodeItemId("chat-1"), viewModel.chatRoomEvents.value!!.first)
        assertTrue(io { repository.getStoryContentItems("episode-1").blockingGet() }.isEmpty())

        // The chat opens again at the choice, which is asked anew.
        val events = mutableListOf<ViewState>()
        navigator.state.subscribe { events += it }
        navigator.openNextEpisode("chat-1")
        navigator.next(null)
        assertEquals("choice-1", (events.last() as ViewState.Content.ItemContent).subItem.id)
>>>>>>> t-notes
    }
}
