/*
 * Checks that remote config values get from FirebaseRemoteConfig through RemoteConfigRepository
 * into the Config that CachedConfigProvider hands out, and that fetch failures turn into numeric
 * codes. The repository parses three JSON sections with Moshi and the three mappers. Each test
 * drives updateRemoteConfig to completion with blockingAwait before reading. The provider keeps
 * the Config it first built, so a later fetch shows only after refresh.
 */
package app.services

import app.concurrency.DispatchingExecutor
import app.config.CachedConfigProvider
import app.config.error.RemoteConfigErrorMapper
import app.mapper.AppConfigMapper
import app.mapper.LocalNotificationsMapper
import app.mapper.MonetizationMapper
import app.repository.RemoteConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remote config (job 21): Firebase values through RemoteConfigRepository and CachedConfigProvider into Config. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    /**
     * JUnit builds a new test instance for each test, so defaults and queued failures set on this
     * object never carry over to another test.
     */
    private val remoteConfig = FirebaseRemoteConfig()
    /**
     * The repository gets SameThread as its executor, so its work runs on the test thread.
     */
    private val repository = RemoteConfigRepository(
        remoteConfig, Moshi.Builder().build(), SameThread(), LocalNotificationsMapper(), MonetizationMapper(), AppConfigMapper()
    )

    /**
     * Runs every command at once on the thread that submits it, instead of handing it to another
     * thread.
     */
    class SameThread : DispatchingExecutor() {
        override fun execute(command: Runnable) = command.run()
    }

    @Test
    fun fetchedValuesReachTheConfig() {
        // These values come from the fetch, not from defaults, so this test shows the fetched path
        // end to end.
        repository.updateRemoteConfig().blockingAwait()
        val config = CachedConfigProvider(repository).get()

        assertEquals(3600L, config.localNotifications.notFinishedEpisodePushDelay_1)
        assertEquals(21600L, config.localNotifications.intervalBetweenNotifications)
        assertEquals(20, config.monetizationConfig.numberOfMessagesBeforeAdDisplay)
        assertTrue(config.monetizationConfig.transitionScreenEnabled)
        assertEquals(3, config.appConfig.showRateUsEachCompletedEpisode)
        assertFalse(config.ignoreSubscription)
    }

    @Test
    fun beforeAFetchTheDefaultsReachTheConfigAndRefreshReloads() {
        // Every section is an empty JSON object, so each mapper builds from nothing. The asserts
        // pin the fallbacks that result: -1 for the delays and the message count, and 0 for the
        // rate-us interval. The boolean flag is passed through as given.
        remoteConfig.setDefaultsAsync(mapOf(
            "ANDROID_LOCAL_NOTIFICATIONS_CONFIG" to "{}", "ANDROID_ADS_MONETIZATION" to "{}",
            "ANDROID_APP_CONFIGURATION" to "{}", "FTT_SUBSCRIPTION_IGNORE" to true
        ))
        // The provider is built before any fetch, so its cached Config holds the defaults.
        val provider = CachedConfigProvider(repository)
        val config = provider.get()

        assertEquals(-1L, config.localNotifications.notFinishedEpisodePushDelay_4)
        assertEquals(-1, config.monetizationConfig.numberOfMessagesBeforeAdDisplay)
        assertEquals(0, config.appConfig.showRateUsEachCompletedEpisode)
        assertTrue(config.ignoreSubscription)

        // After the fetch, get still returns the cached 0. Only refresh rebuilds from the
        // repository, which then yields the fetched 3.
        repository.updateRemoteConfig().blockingAwait()
        assertEquals(0, provider.get().appConfig.showRateUsEachCompletedEpisode)
        provider.refresh()
        assertEquals(3, provider.get().appConfig.showRateUsEachCompletedEpisode)
    }

    @Test
    fun fetchErrorsMapToTheirCodes() {
        val mapper = RemoteConfigErrorMapper()
        val errors = listOf(
            FirebaseRemoteConfigClientException("client"), FirebaseRemoteConfigServerException("server"),
            FirebaseRemoteConfigFetchThrottledException("throttled"), IllegalStateException("other")
        )
        // Each error is queued for the next fetch only. materialize turns the failure into a
        // notification, so blockingGet returns it instead of throwing, and error!! is what the
        // repository raised.
        val codes = errors.map { error ->
            remoteConfig.failNextFetch(error)
            val thrown = repository.updateRemoteConfig().materialize<Unit>().blockingGet().error!!
            mapper.convert(thrown)
        }

        // Client, server and throttled errors map to 1, 2 and 3 with their own messages. Any other
        // exception maps to -1 with a fixed message, and its own text is dropped.
        assertEquals(
            listOf(1 to "client", 2 to "server", 3 to "throttled", -1 to "Unknown config loading error"), codes
        )
    }
}
