package com.veltelio.after11pm.presentation.settings

import android.os.Looper
import app.content.User
import app.density.DensityBucket
import app.di.factory.LoadEpisodeUseCase
import app.di.factory.ResourceCleanupUseCase
import app.di.factory.UpdateUserUseCase
import app.di.factory.UserRatedUseCase
import app.settings.actions.ClearCacheClickAction
import com.veltelio.after11pm.App
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.presentation.settings.presenter.SettingsPresenter
import com.veltelio.after11pm.stub.StoryServer
import episode.model.DownloadState
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException

/** The settings screen's presenter on the root's parts: clearing the cache. */
@RunWith(RobolectricTestRunner::class)
class SettingsPresenterTest {

    private val server: StoryServer? = try { StoryServer.start(8080) } catch (e: BindException) { null }
    private val app = RuntimeEnvironment.getApplication() as App
    private val root = app.appComponent
    private val de = root.getDispatchingExecutor()
    private val sp = root.getScopeProvider()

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

    private fun presenter() = SettingsPresenter(
        UpdateUserUseCase(de, sp, root.getItemsSource(), root.getStoriesRepository(), root.getSettingsRepository(), root.getTimeProvider()),
        ResourceCleanupUseCase(de, sp, root.getResourceManager()), root.getAnalytics(),
        UserRatedUseCase(de, sp, root.getSettingsRepository()), root.getBillingFlow()
    )

    @Test
    fun clearingTheCacheDeletesTheDownloadedMediaAndConfirms() {
        io { root.getStoriesRepository().createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
        io { root.getStoriesRepository().getStoryImage("story-1", DensityBucket.XHDPI).blockingAwait() }
        var downloaded = false
        LoadEpisodeUseCase(de, sp, root.getStoriesRepository(), root.getResourceManager())
            .execute(LoadEpisodeUseCase.LoadEpisodeParams("episode-3", DensityBucket.XHDPI), { if (it is DownloadState.Completed) downloaded = true }, { throw it })
        until { downloaded }
        val cache = app.externalCacheDir!!
        assertTrue(cache.walk().any { it.isFile })

        val presenter = presenter()
        // The confirm dialog's action.
        ClearCacheClickAction(presenter).invoke()
        until { presenter.cacheState.value != null }
        assertFalse(cache.walk().any { it.isFile })
    }
}
