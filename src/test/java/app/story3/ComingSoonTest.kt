package app.story3

import android.os.Looper
import app.content.User
import app.di.factory.LoadStoryDetailsUseCase
import app.di.factory.LoadStoryScaleUseCase
import app.di.factory.SetStoryPreviewUseCase
import app.di.factory.UpdateUserUseCase
import com.veltelio.after11pm.App
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.stub.StoryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException

/** The coming-soon screen's presenter, loaded as ComingSoonFragment loads it, on the stand-in catalogue. */
@RunWith(RobolectricTestRunner::class)
class ComingSoonTest {

    private val server: StoryServer? = try { StoryServer.start(8080) } catch (e: BindException) { null }
    private val root = (RuntimeEnvironment.getApplication() as App).appComponent
    private val repository = root.getStoriesRepository()
    private val de = root.getDispatchingExecutor()
    private val sp = root.getScopeProvider()

    @After
    fun tearDown() {
        server?.stop()
    }

    @Test
    fun comingSoonShowsTheTitleAndTheLastSeasonsTeaserAndCover() {
        io { repository.createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
        val fetch = LoadStoryScaleUseCase(de, sp, repository)
        val updates = LoadStoryDetailsUseCase(de, sp, repository)
        val presenter = StoryPresenter(
            UpdateUserUseCase(de, sp, root.getItemsSource(), repository, root.getSettingsRepository(), root.getTimeProvider()),
            updates, fetch, SetStoryPreviewUseCase(de, sp, repository), root.getImageScaleResolver(), root.getResourceManager()
        )
        presenter.disposables.add(fetch.execute(LoadStoryScaleUseCase.LoadStoryScaleParams("story-3", root.getImageScaleResolver().resolveImageScale()),
            StoryLoadedHandler(presenter), FailedToLoadStoryHandler(presenter)))
        presenter.disposables.add(updates.execute(LoadStoryDetailsUseCase.LoadStoryDetailsParams("story-3"),
            StoryUpdatedHandler(presenter), SubscriptionErrorHandler(presenter)))

        val end = System.currentTimeMillis() + 20_000
        while (presenter.subtitle.value == null) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("Static", presenter.title.value)
        assertEquals("The signal comes back at midnight.", presenter.seasonTitle.value)
        // The cover, at the display's scale, until its download is cached.
        assertTrue(presenter.subtitle.value!!.endsWith("/media/img/season2_cover@2x.png"))
    }
}
