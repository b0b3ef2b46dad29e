/*
 * Builds a RemoteConfigRepository from default values only, with the subscription-ignore key set
 * to true and the three config documents empty. It passes that repository to a BillingManager
 * along with the app's purchase manager. Both run on the calling thread, so observeUpdates has
 * finished before the assertions run.
 */
package app.services

import app.billing.BillingManager
import app.concurrency.ScopeProvider
import app.mapper.AppConfigMapper
import app.mapper.LocalNotificationsMapper
import app.mapper.MonetizationMapper
import app.repository.RemoteConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.veltelio.after11pm.App
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Billing's free mode: when the remote config ignores the subscription, the billing flow reports no
 * purchase type at all. (The paid paths go through the app in jobs.SettingsJobsTest.)
 */
@RunWith(RobolectricTestRunner::class)
class BillingTest {

    @Test
    fun inFreeModeNoPurchaseTypeIsSent() {
        val free = RemoteConfigRepository(
            FirebaseRemoteConfig().also { it.setDefaultsAsync(mapOf("ANDROID_LOCAL_NOTIFICATIONS_CONFIG" to "{}",
                "ANDROID_ADS_MONETIZATION" to "{}", "ANDROID_APP_CONFIGURATION" to "{}", "FTT_SUBSCRIPTION_IGNORE" to "true")) },
            Moshi.Builder().build(), RemoteConfigTest.SameThread(), LocalNotificationsMapper(), MonetizationMapper(), AppConfigMapper()
        )
        val purchases = (RuntimeEnvironment.getApplication() as App).appComponent.getPurchaseManager()
        // A trampoline scope runs the work on the test thread at once.
        val types = BillingManager(purchases, RemoteConfigTest.SameThread(), object : ScopeProvider {
            override val scope = Schedulers.trampoline()
        }, free).observeUpdates().test()

        // The stream must complete without emitting any purchase type.
        types.assertComplete().assertNoValues()
    }
}
