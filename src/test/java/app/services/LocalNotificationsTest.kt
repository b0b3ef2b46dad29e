/*
 * Drives LocalNotificationWorker through a WorkManager set up with the app's worker factory, over
 * a RepositoryFixture that has created a user and cached story-1. run enqueues one worker with the
 * given input and polls until it finishes. pending polls for the single next run the worker
 * schedules under the episode's unique work name, and posted lists the notifications shown. The
 * test runs the worker three times, checking each time whether a notification appeared and how far
 * off the next run is.
 */
package app.services

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.clock.NtpClock
import app.config.CachedConfigProvider
import app.content.AppBuildInfo
import app.content.User
import app.density.DensityBucket
import app.di.factory.LoadStoryScaleUseCase
import app.repository.RepositoryFixture
import app.repository.awaitUseCase
import app.mapper.AppConfigMapper
import app.mapper.LocalNotificationsMapper
import app.mapper.MonetizationMapper
import app.notifications.LocalNotificationsManagerImpl
import app.repository.RemoteConfigRepository
import app.repository.SharedPrefsUserPreferences
import app.work.AppWorkerFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.veltelio.after11pm.data.notifications.worker.LocalNotificationWorker
import com.veltelio.after11pm.data.notifications.worker.LocalNotificationWorkerFactory
import com.veltelio.after11pm.data.db.io
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import javax.inject.Provider
import androidx.work.ListenableWorker
import m4.ChildWorkerFactory

/** Local notifications (job 22): an unfinished episode's reminder, cached with its story, is scheduled, then shown by the worker. */
@RunWith(RobolectricTestRunner::class)
class LocalNotificationsTest {

    /**
     * A field, so JUnit's new instance per test gives each test its own fixture; tearDown closes
     * it.
     */
    private val f = RepositoryFixture()
    private val stories: app.domain.StoriesRepository = f.repository

    @Before
    fun fetchStory() {
        // Creates a user, then caches story-1 so that the worker finds episode-1 and its
        // notifications.
        io { f.repository.createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
        awaitUseCase { done, failed ->
            LoadStoryScaleUseCase(f.executor, f.scope, f.repository)
                .execute(LoadStoryScaleUseCase.LoadStoryScaleParams("story-1", DensityBucket.XHDPI), done, failed)
        }
    }

    @After
    fun tearDown() = f.close()

    private val context = RuntimeEnvironment.getApplication() as Context
    private val settings = SharedPrefsUserPreferences(
        context.getSharedPreferences("notifications-test", Context.MODE_PRIVATE), AppBuildInfo(), NtpClock(context)
    )
    private val manager = LocalNotificationsManagerImpl(context)
    /**
     * Fetched, activated and cached config, handed to the worker factory.
     */
    private val config = CachedConfigProvider(RemoteConfigRepository(
        FirebaseRemoteConfig().also { it.fetchAndActivate() }, Moshi.Builder().build(), RemoteConfigTest.SameThread(),
        LocalNotificationsMapper(), MonetizationMapper(), AppConfigMapper()
    ))
    private val background = Executors.newSingleThreadExecutor()
    /**
     * initialize sits inside also, so it runs before getInstance reads the configuration.
     */
    private val workManager: WorkManager = WorkManager.getInstance(context.also {
        // Maps the worker class to its factory; each dependency is passed as a lambda returning
        // the test's own instance.
        val factories = mapOf<Class<out ListenableWorker>, Provider<ChildWorkerFactory>>(LocalNotificationWorker::class.java to LocalNotificationWorkerFactory(
            { stories }, { manager }, { config }, { settings }, { NtpClock(context) }
        ))
        // Room refuses the main thread, so WorkManager runs on one background thread here.
        WorkManager.initialize(it, Configuration.Builder().setExecutor(background)
            .setTaskExecutor(background).setWorkerFactory(AppWorkerFactory(factories)).build())
    })

    private fun run(input: Data) {
        val request = OneTimeWorkRequest.Builder(LocalNotificationWorker::class.java).setInputData(input).build()
        // Waits until the enqueue is accepted, then polls.
        workManager.enqueue(request).result.get()
        // Up to 500 checks 10 ms apart, about five seconds. Each pass runs pending main-looper
        // tasks, and the loop returns early once the work is finished.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (workManager.getWorkInfoById(request.id).get()!!.state.isFinished) return
            Thread.sleep(10)
        }
    }

    // The worker enqueues the next run without waiting, so this waits for it to be stored.
    private fun pending(): WorkInfo {
        repeat(500) {
            // singleOrNull yields a value only once exactly one entry exists under the unique
            // name.
            workManager.getWorkInfosForUniqueWork("episode-1").get().singleOrNull()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no run scheduled")
    }

    private fun posted() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aReminderIsScheduledAfterAnUnfinishedEpisodeThenShownByTheWorkerAndTheNextPutOffWithinTheInterval() {
        // The first run, without initial set, posts nothing and schedules the next run one hour
        // out, 3_600_000 ms.
        run(Data.Builder().putString("episode_id", "episode-1").build())
        assertEquals(WorkInfo.State.ENQUEUED, pending().state)
        assertEquals(3_600_000L, pending().initialDelayMillis)
        assertTrue(posted().isEmpty())

        // With initial false, the worker shows the reminder.
        run(Data.Builder().putString("episode_id", "episode-1").putBoolean("initial", false).build())

        val notification = posted().single()
        assertEquals("Mia wrote back", shadowOf(notification).contentTitle)
        assertEquals("general_notifications", notification.channelId)
        // After showing it, the episode's stored notifications are left with push-2 only, and the
        // next run moves out to 24 hours.
        assertEquals(listOf("push-2"), io { stories.getNotifications("episode-1").blockingGet() }.map { it.id })
        assertEquals(86_400_000L, pending().initialDelayMillis)

        run(Data.Builder().putString("episode_id", "episode-1").putBoolean("initial", false).build())

        // The third run shows nothing new and sets the next run about six hours out; the range
        // leaves 10 s of slack below 21_600_000 ms.
        assertEquals(1, posted().size)
        assertTrue(pending().initialDelayMillis in 21_590_000L..21_600_000L)
    }
}
