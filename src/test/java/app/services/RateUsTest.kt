/*
 * Checks the rate-us gate by alternating two use cases. IncrementLaunchCountUseCase adds to the
 * score in settings, and PremiumCheckUseCase compares that score with the threshold in the remote
 * app configuration. Every use case runs on the calling thread with a trampoline scope, so each
 * answer is set before execute returns. The settings file persists within the test, so the second
 * gate starts from the score the first one left.
 */
package app.services

import android.content.Context
import app.clock.NtpClock
import app.concurrency.ScopeProvider
import app.content.AppBuildInfo
import app.di.factory.IncrementLaunchCountUseCase
import app.di.factory.PremiumCheckUseCase
import app.mapper.AppConfigMapper
import app.mapper.LocalNotificationsMapper
import app.mapper.MonetizationMapper
import app.repository.RemoteConfigRepository
import app.repository.SharedPrefsUserPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigDocument
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rate-us gate behind MainActivity's canShowRateUsDialog (PremiumCheckUseCase): each move to a next
 * episode adds one to the score; the gate opens once the score reaches the remote threshold less one,
 * starting the count again; a threshold of 0 keeps it shut.
 */
@RunWith(RobolectricTestRunner::class)
class RateUsTest {

    private val context = RuntimeEnvironment.getApplication() as Context
    private val settings = SharedPrefsUserPreferences(
        context.getSharedPreferences("rate-test", Context.MODE_PRIVATE), AppBuildInfo(), NtpClock(context)
    )
    /**
     * Same-thread execution together with the trampoline scope makes execute finish synchronously.
     */
    private val executor = RemoteConfigTest.SameThread()
    private val scope = object : ScopeProvider {
        override val scope = Schedulers.trampoline()
    }
    private val episodeCompleted = IncrementLaunchCountUseCase(executor, scope, settings)

    /**
     * Restores the config document that gate() replaces, so later tests see the usual values.
     */
    @After
    fun tearDown() = RemoteConfigDocument.restore()

    /** The gate over the config the stand-in serves with the given threshold. */
    private fun gate(threshold: Int): PremiumCheckUseCase {
        RemoteConfigDocument.publish("ANDROID_APP_CONFIGURATION", """{"showRateUsEachCompletedEpisode": $threshold}""")
        // Fetches and activates after publishing, so the repository reads the new threshold.
        val config = RemoteConfigRepository(FirebaseRemoteConfig().also { it.fetchAndActivate() }, Moshi.Builder().build(),
            executor, LocalNotificationsMapper(), MonetizationMapper(), AppConfigMapper())
        return PremiumCheckUseCase(executor, scope, settings, config)
    }

    private fun PremiumCheckUseCase.open(): Boolean {
        var open = false
        // The callback runs before execute returns, so open holds the answer, and stays false if
        // the callback never runs.
        execute({ open = it })
        return open
    }

    @Test
    fun theGateOpensOnTheEpisodeBeforeTheThresholdAndAZeroThresholdKeepsItShut() {
        val everyThird = gate(3)
        val answers = (1..5).map {
            episodeCompleted.execute()
            everyThird.open()
        }
        // Trace with threshold 3: episode 1 gives score 1, below 2, so false. Episode 2 gives 2,
        // which opens the gate and restarts the count. Episodes 3 to 5 repeat this, leaving a
        // score of 1.
        assertEquals(listOf(false, true, false, true, false), answers)
        assertEquals(1, settings.getRateUsShowScore())

        val off = gate(0)
        repeat(6) { episodeCompleted.execute() }
        assertEquals(false, off.open())
        // Six more episodes take the score from 1 to 7; with threshold 0 the gate neither opens
        // nor restarts the count.
        assertEquals(7, settings.getRateUsShowScore())
    }
}
