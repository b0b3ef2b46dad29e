package com.veltelio.after11pm.app

import androidx.work.WorkManager
import app.asset.AssetCache
import app.asset.DensityResolver
import app.billing.BillingManager
import app.content.User
import app.density.DensityBucket
import app.episode.navigation.EpisodePresenter
import app.executor.AppExecutor
import app.repository.SharedPrefsUserPreferences
import app.repository.StoriesRepositoryImpl
import com.veltelio.after11pm.App
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.stub.StoryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.net.BindException

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    // The app's base URL (string resource api_base_url) names port 8080 on this machine.
    private val server: StoryServer? = try { StoryServer.start(8080) } catch (e: BindException) { null }

    @After
    fun tearDown() {
        server?.stop()
    }

    @Test
    fun appFromTheManifestBuildsTheRootComponentAndEveryGetterWorks() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val root = (app as App).appComponent

        // The repository answers from the story server stand-in and keeps the answer in the database.
        val repository = root.getStoriesRepository()
        assertTrue(repository is StoriesRepositoryImpl)
        io { repository.createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
        io { repository.getStoryImage("story-1", DensityBucket.XHDPI).blockingAwait() }
        assertEquals("Last Train Home", io { repository.getStory("story-1").blockingGet() }.title)

        assertTrue(root.getSettingsRepository() is SharedPrefsUserPreferences)
        assertSame(app.settingsRepository, root.getSettingsRepository())
        assertTrue(root.getSettingsRepository().getPushToken().isNotEmpty())
        assertTrue(root.getTimeProvider().now().time > 0)
        assertTrue(root.getEpisodeViewModel() is EpisodePresenter)
        assertSame(root.getEpisodeViewModel(), root.getEpisodeViewModel())
        assertTrue(root.getDispatchingExecutor() is AppExecutor)
        assertNotNull(root.getScopeProvider().scope)
        assertTrue(root.getImageScaleResolver() is DensityResolver)
        assertTrue(root.getResourceManager() is AssetCache)
        assertTrue(root.getBillingFlow() is BillingManager)
        assertNotNull(io { root.getItemsSource().items().blockingGet() })
        assertNotNull(root.getConfigRepository())
        assertNotNull(root.getDataProvider())
        assertNotNull(root.getPurchaseManager())
        assertNotNull(root.getLocalNotificationsManager())
        assertNotNull(root.getMediaRepository())
        assertNotNull(root.getAnalytics())
        assertNotNull(root.getAudioPlayer().observeState())
        assertNotNull(root.getContentSettings())
        assertNotNull(root.getAppInitializer())
        // WorkManager starts on demand with the App's configuration (the root's worker factory).
        assertSame(root.getWorkerFactory(), app.workManagerConfiguration.workerFactory)
        assertNotNull(WorkManager.getInstance(app))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
