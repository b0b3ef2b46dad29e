package app.services

import android.content.Context
import app.clock.NtpClock
import app.concurrency.ScopeProvider
import app.config.CachedConfigProvider
import app.content.AppBuildInfo
import app.di.factory.CanShowRateUsDialogUseCase
import app.di.factory.IncrementLaunchCountUseCase
import app.di.factory.UserRatedUseCase
import app.mapper.AppConfigMapper
import app.mapper.LocalNotificationsMapper
import app.mapper.MonetizationMapper
import app.repository.RemoteConfigRepository
import app.repository.SharedPrefsUserPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rate-us (job 25): completed episodes count up in settings; the gate opens at the remote showRateUsEachCompletedEpisode (3). */
@RunWith(RobolectricTestRunner::class)
class RateUsTest {

    private val context = RuntimeEnvironment.getApplication() as Context
    private val settings = SharedPrefsUserPreferences(
        context.getSharedPreferences("rate-test", Context.MODE_PRIVATE), AppBuildInfo(), NtpClock(context)
    )
    private val executor = RemoteConfigTest.SameThread()
    private val scope = object : ScopeProvider {
        override val scope = Schedulers.trampoline()
    }
    private val config = CachedConfigProvider(RemoteConfigRepository(
        FirebaseRemoteConfig().also { it.fetchAndActivate() }, Moshi.Builder().build(), executor,
        LocalNotificationsMapper(), MonetizationMapper(), AppConfigMapper()
    ))
    private val episodeCompleted = IncrementLaunchCountUseCase(executor, scope, settings)
    private val gate = CanShowRateUsDialogUseCase(executor, scope, settings, config)

    private fun gateOpen(): Boolean {
        var open = false
        gate.execute({ open = it })
        return open
    }

    @Test
    fun theGateOpensAfterTheConfiguredNumberOfCompletedEpisodes() {
        val answers = (1..4).map {
            episodeCompleted.execute()
            gateOpen()
        }

        assertEquals(listOf(false, false, true, false), answers)
        assertEquals(1, settings.getRateUsShowScore())
    }

    @Test
    fun onceRatedTheGateStaysShut() {
        UserRatedUseCase(executor, scope, settings).execute()
        repeat(3) { episodeCompleted.execute() }

        assertEquals(false, gateOpen())
    }
}
