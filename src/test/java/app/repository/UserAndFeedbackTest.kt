/*
 * Runs user registration, the user update and feedback through their use cases on a
 * RepositoryFixture, with settings kept in shared preferences. register runs RegisterUserUseCase
 * with fixed tracking ids and an organic campaign answer, then returns the user id it saved.
 * updateUser runs UpdateUserUseCase with the same tracking source. Feedback calls register first,
 * because the sent message carries the saved user id; the update test skips it to reach the
 * failure path.
 */
package app.repository

import android.content.Context
import app.audio.AudioPlayer
import app.config.CachedConfigProvider
import app.config.error.RemoteConfigErrorMapper
import app.content.AcquisitionSource
import app.content.AppBuildInfo
import app.di.factory.RegisterUserUseCase
import app.mapper.AppConfigMapper
import app.mapper.LocalNotificationsMapper
import app.mapper.MonetizationMapper
import app.stream.StateStream
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import app.content.TrackingInfo
import app.di.factory.ShareStoryUseCase
import app.di.factory.UpdateUserUseCase
import app.provider2.ItemsSource
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.veltelio.after11pm.domain.error.UserNotFoundException
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user update's refusal without a registered user (the update from the screens is AppJobsTest's), and
 * feedback, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class UserAndFeedbackTest {
    private lateinit var f: RepositoryFixture
    private lateinit var settings: SharedPrefsUserPreferences
    /**
     * Fixed tracking info that both registration and the update read.
     */
    private val tracking = object : ItemsSource {
        override fun items() = Single.just(TrackingInfo("device-1", "ad-2"))
    }

    @Before
    fun setUp() {
        f = RepositoryFixture()
        val prefs = f.context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        // The settings hold the user id and the update time, and take their time from the
        // fixture's time provider.
        settings = SharedPrefsUserPreferences(prefs, AppBuildInfo(), f.timeProvider)
    }

    @After
    fun tearDown() = f.close()

    private fun register(): String {
        // The remote config comes from a FirebaseRemoteConfig with nothing set, run on the
        // fixture's executor.
        val config = RemoteConfigRepository(FirebaseRemoteConfig(), Moshi.Builder().build(), f.executor,
            LocalNotificationsMapper(), MonetizationMapper(), AppConfigMapper())
        // The campaign attribution has answered organic.
        val campaign = object : AudioPlayer {
            // Subscribers receive one Organic source and then completion.
            override fun observeState() = object : StateStream<AcquisitionSource> {
                override fun subscribe(observer: Observer<in AcquisitionSource>) =
                    Observable.just<AcquisitionSource>(AcquisitionSource.Organic()).subscribe(observer)
            }
            override fun release() = Unit
        }
        awaitUseCase { done, failed ->
            RegisterUserUseCase(f.executor, f.scope, tracking, campaign, f.repository, settings, config,
                CachedConfigProvider(config), f.analytics).execute(RegisterUserUseCase.RegisterUserParams(RemoteConfigErrorMapper()), done, failed)
        }
        // Registration stores the new user's id in settings; feedbackIsSent expects that id on the
        // sent message.
        return settings.getUserId()
    }

    private fun updateUser() = awaitUseCase { done, failed ->
        UpdateUserUseCase(f.executor, f.scope, tracking, f.repository, settings, f.timeProvider).execute(done, failed)
    }

    @Test
    fun withNoRegisteredUserTheUpdateFailsAndMarksNoTime() {
        // updateUser throws the use case's failure, so runCatching captures it here.
        val error = runCatching { updateUser() }.exceptionOrNull()
        assertTrue(error.toString(), error is UserNotFoundException)
        // A failed update leaves the update time at 0 and sends nothing to the server.
        assertEquals(0L, settings.getUserUpdateTime())
        assertTrue(f.server.userUpdates().isEmpty())
    }

    @Test
    fun feedbackIsSent() {
        // Registration is needed so that settings hold a user id to send with the feedback.
        val userId = register()
        awaitUseCase { done, failed ->
            ShareStoryUseCase(f.executor, f.scope, f.repository, settings)
                .execute(ShareStoryUseCase.ShareStoryParams("reader@example.com", "The app is great"), done, failed)
        }
        // The server must have received exactly one feedback message, holding the email, the
        // message and the user id.
        val sent = f.server.feedback().single()
        assertEquals("reader@example.com", sent["email"])
        assertEquals("The app is great", sent["message"])
        assertEquals(userId, sent["userId"])
    }
}
