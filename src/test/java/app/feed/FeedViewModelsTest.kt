/*
 * Drives FeedViewModel, built from the app component's use cases, repository and settings, against
 * a StoryServer on port 8080, and polls its LiveData while idling the Robolectric main looper.
 * Each test first puts data in place through the repository inside io blocks. It then builds a
 * fresh view model and waits on its chatRoomEvents, loadingState or contentState. JUnit makes a
 * new instance per test, so each test starts its own server in the field initializer, and tearDown
 * stops it.
 */
package app.feed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.di.factory.FetchStoriesByScaleUseCase
import app.di.factory.GetEpisodeUseCase
import app.di.factory.LoadGroupListUseCase
import app.di.factory.LoadGroupPagedUseCase
import app.di.factory.LoadStoryByIdUseCase
import app.di.factory.LoadStoryUseCase
import app.di.factory.ObserveStoriesUseCase
import app.di.factory.StoryDeleteUseCase
import app.di.factory.UpdateUserUseCase
import app.feed.viewmodel.FeedViewModel
import app.feed.viewmodel.OpenEpisodeFunction
import app.di.factory.LoadEpisodeUseCase
import app.model.value.EpisodeId
import app.model.value.EpisodeItemId
import episode.model.DownloadState
import app.mapper3.BannerMapper
import app.mapper3.ViewSectionMapper
import app.mapper3.ViewShortStoryMapper
import app.story.epoxy.ContentState
import com.veltelio.after11pm.App
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.stub.StoryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException

/**
 * The feed's view model on the root component's parts and the story server stand-in, in branches the
 * job tests through MainActivity (jobs/FeedJobsTest) do not take.
 */
@RunWith(RobolectricTestRunner::class)
class FeedViewModelsTest {

    /**
     * Nullable because startServer gives null when the port is taken; the second test also clears
     * it after stopping the server, so tearDown does not stop it twice.
     */
    private var server: StoryServer? = startServer()
    private val app = RuntimeEnvironment.getApplication() as App
    private val root = app.appComponent
    private val de = root.getDispatchingExecutor()
    private val sp = root.getScopeProvider()
    private val repo = root.getStoriesRepository()

    /**
     * Uses the fixed port 8080, where the other fixtures start on 0; on a BindException the tests
     * go on against whatever already listens there.
     */
    private fun startServer() = try { StoryServer.start(8080) } catch (e: BindException) { null }

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun fetchFeed() {
        // Stores the feed's banner groups at the app's resolved image scale and blocks until the
        // Completable finishes.
        io { repo.fetchBanners(root.getImageScaleResolver().resolveImageScale(), 11, false, false, false).blockingAwait() }
    }

    /**
     * Builds a new UpdateUserUseCase on each call; feedViewModel takes it as its last argument.
     */
    private fun updateUser() = UpdateUserUseCase(de, sp, root.getItemsSource(), repo, root.getSettingsRepository(), root.getTimeProvider())

    /**
     * Each call wires a new FeedViewModel with fresh use cases over the same executor, scope
     * provider and repository, so a test can build one online and another offline.
     */
    private fun feedViewModel() = FeedViewModel(
        FetchStoriesByScaleUseCase(de, sp, repo), ObserveStoriesUseCase(de, sp, repo), LoadStoryUseCase(de, sp, repo),
        StoryDeleteUseCase(de, sp, repo), GetEpisodeUseCase(de, sp, repo), LoadGroupPagedUseCase(de, sp, repo),
        LoadGroupListUseCase(de, sp, repo), LoadStoryByIdUseCase(de, sp, repo), root.getEpisodeViewModel(),
        root.getImageScaleResolver(), root.getMediaRepository(), root.getContentSettings(), root.getBillingFlow(),
        ViewSectionMapper(ViewShortStoryMapper(), BannerMapper()), root.getSettingsRepository(), updateUser()
    )

    /** Runs the main looper until [done] holds (use cases work on the executor's threads). */
    private fun waitUntil(done: () -> Boolean) {
        // Twenty-second deadline; once it passes, check throws IllegalStateException with "timed
        // out".
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling runs main-thread work posted by the use cases before done is checked again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun setOnline(online: Boolean) {
        // Online sets the manager's current NetworkInfo again; offline sets none, so code reading
        // activeNetworkInfo sees no active network.
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(manager).setActiveNetworkInfo(if (online) manager.activeNetworkInfo else null)
    }

    @Test
    fun aNewReadingListStoryOpensItsCurrentEpisodeDirectlyAndStaysOnTheList() {
        // Fills the database from the server's feed before the story's own data is loaded.
        fetchFeed()
        // Read before: the story's details and its first episode are on the device, the reader in that episode.
        io { repo.getStoryImage("story-1", root.getImageScaleResolver().resolveImageScale()).blockingAwait() }
        var downloaded = false
        // The episode counts as downloaded only on DownloadState.Completed; earlier states are
        // ignored and a failure is rethrown from the callback.
        LoadEpisodeUseCase(de, sp, repo, root.getResourceManager()).execute(
            LoadEpisodeUseCase.LoadEpisodeParams("episode-1", root.getImageScaleResolver().resolveImageScale()),
            { if (it is DownloadState.Completed) downloaded = true }, { throw it })
        waitUntil { downloaded }
        // Marks season-1 and episode-1 as the story's current season and episode, which is the
        // episode the view model is expected to open.
        io { repo.updateStoryDetailsState("story-1", "season-1", "episode-1").blockingAwait() }

        // FeedFragment's reading-list click on a new story: its details, then the episode opens.
        val viewModel = feedViewModel()
        // The subscription is kept in the view model's disposables; OpenEpisodeFunction handles
        // the loaded story-1.
        viewModel.disposables.add(LoadStoryUseCase(de, sp, repo).execute(LoadStoryUseCase.LoadStoryParams("story-1"), OpenEpisodeFunction(viewModel, "story-1")))
        waitUntil { viewModel.chatRoomEvents.value != null }
        // Only the first two components of the event are compared: the opened episode and its chat
        // item.
        assertEquals(EpisodeId("episode-1") to EpisodeItemId("chat-1"), viewModel.chatRoomEvents.value!!.let { it.first to it.second })
        // The story must still be among the 10 latest stories after it was opened.
        waitUntil { io { repo.getLatestStories(10).blockingFirst() }.any { it.storyId == "story-1" } }
    }

    @Test
    fun aFailedFetchShowsThePlaceholderOnlyWhenNoGroupIsKnownAndTheNetworkIsUp() {
        // With the server stopped the feed fetch fails; clearing the field keeps tearDown from
        // stopping it again.
        server?.stop()
        server = null
        val online = feedViewModel()
        online.loadFeed(true)
        waitUntil { online.loadingState.value == true }
        // Placeholder is expected because no group is stored yet and the network reports online.
        assertTrue(online.contentState.value is ContentState.Placeholder)

        // The second view model is built after the network is cleared, so its failed fetch sees no
        // connection and leaves contentState unset.
        setOnline(false)
        val offline = feedViewModel()
        offline.loadFeed(true)
        waitUntil { offline.loadingState.value == true }
        assertNull(offline.contentState.value)
    }

}
