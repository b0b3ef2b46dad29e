/*
 * Wraps a remote fetch-and-activate call in a Completable and builds a Config from the current
 * remote values. updateRemoteConfig turns the task's completion callback into one terminal Rx
 * event, with a one-second timeout. getRemoteConfigSync reads three JSON-backed sections and two
 * flags by key, and each JSON section falls back to its model's Empty default when the read yields
 * null. getRemoteConfig defers that synchronous read into a Single. The private extensions at the
 * bottom supply the Empty defaults, the field names the assembly reads, and a Config builder that
 * takes the argument names used here.
 */
package app.repository

import app.content.Config
import com.veltelio.after11pm.data.firebase.model.AppConfigJsonModel
import com.veltelio.after11pm.data.firebase.model.LocalNotificationsJsonModel
import com.veltelio.after11pm.data.firebase.model.MonetizationJsonModel
import domain.ConfigRepository
import executor.AppExecutor
import ai.a
import ai.b
import ai.d
import uh.c
import uh.d
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import timber.log.Timber
import app.mapper.AppConfigMapper
import app.mapper.LocalNotificationsMapper
import app.mapper.MonetizationMapper

class RemoteConfigRepository(
    private val remoteConfig: uh.a_2,
    private val moshi: ai.x_2,
    private val executor: AppExecutor,
    private val localNotificationsMapper: LocalNotificationsMapper,
    private val monetizationMapper: MonetizationMapper,
    private val appConfigMapper: AppConfigMapper
): ConfigRepository {

    /**
     * Each subscription starts a new fetch. If no result arrives within 1000 ms, timeout fails the
     * Completable with a TimeoutException, and a later listener callback no longer reaches the
     * subscriber.
     */
    override fun updateRemoteConfig(): ei.a_2 = run {
        fl.a_2.a.a("Updating remote config")
        // The fetch runs only when the Completable is subscribed, not when this method is called.
        Completable.create { emitter ->
            remoteConfig.fetchAndActivate().addOnCompleteListener(executor) { task ->
                try {
                    // Success completes the Completable. Otherwise the task's exception is passed
                    // to onError, or a generic Exception if that exception is null.
                    if (task.isSuccessful) {
                        Timber.d("Fetch and activate succeeded. Updated = " + task.result)
                        emitter.onComplete()
                    } else {
                        val error = task.exception ?: Exception("Unknown error")
                        Timber.e(error, "Failed to update remote config: " + error.message)
                        emitter.onError(error)
                    }
                } catch (e10: Exception) {
                    // Anything thrown while reading the task result or logging also goes to
                    // onError, so the Completable still ends without waiting for the timeout.
                    Timber.d("Failed to update remote config: " + e10.message)
                    emitter.onError(e10)
                }
            }
        }.timeout(1000L, TimeUnit.MILLISECONDS)
    }

    /**
     * Runs on the calling thread and does not wait for a pending updateRemoteConfig, so it uses
     * whatever values are in place when it is called.
     */
    override fun getRemoteConfigSync() : Config {

        val newRemoteConfig = remoteConfig

        val localNotificationsJsonAdapter = moshi.a(LocalNotificationsJsonModel::class.java)
        val monetizationJsonAdapter = moshi.a(MonetizationJsonModel::class.java)
        val appConfigJsonAdapter = moshi.a(AppConfigJsonModel::class.java)

        // A null result falls back to the companion's DEFAULT through Empty, so the mappers and
        // field reads below never see null. Exceptions from these chained calls are not caught
        // here.
        val localNotificationsJsonModel = localNotificationsJsonAdapter.d().b(
            newRemoteConfig.d(LOCAL_NOTIFICATIONS_CONFIG_KEY)
        ) ?: LocalNotificationsJsonModel.Empty

        val monetizationJsonModel = monetizationJsonAdapter.d().b(
            newRemoteConfig.d(ADS_MONETIZATION_KEY)
        ) ?: MonetizationJsonModel.Empty

        val appConfigJsonModel = appConfigJsonAdapter.d().b(
            newRemoteConfig.d(APP_CONFIGURATION_KEY)
        ) ?: AppConfigJsonModel.Empty

        val contentSkipSensitive = newRemoteConfig.c(SKIP_SENSITIVE_CONTENT_KEY)
        val subscriptionIgnore = newRemoteConfig.c(SUBSCRIPTION_IGNORE_KEY)

        // Only the local notifications go through a mapper. The monetization and app sections are
        // built straight from model fields through the extension properties below, passed in
        // positional order.
        return Config(
            contentSkipSensitive = contentSkipSensitive,
            ignoreSubsription = subscriptionIgnore,
            localNotifications = localNotificationsMapper.convertLocalNotifications(localNotificationsJsonModel),
            monetizationConfig = Config.MonetizationConfig(
                monetizationJsonModel.interval,
                monetizationJsonModel.probability,
                monetizationJsonModel.enabled,
                monetizationJsonModel.threshold
            ),
            appConfig = Config.AppConfig(appConfigJsonModel.version)
        )
    }

    /**
     * fromCallable defers the read until subscription and repeats it for each subscriber, and any
     * exception from getRemoteConfigSync is delivered as onError.
     */
    override fun getRemoteConfig(): ei.t_2<Config> {
        return Single.fromCallable { getRemoteConfigSync() }
    }

    /**
     * Renaming any of these keys makes the reads above return nothing for the old entries, so the
     * JSON sections drop to their Empty defaults.
     */
    companion object {
        const val LOCAL_NOTIFICATIONS_CONFIG_KEY = "ANDROID_LOCAL_NOTIFICATIONS_CONFIG"

        const val ADS_MONETIZATION_KEY = "ANDROID_ADS_MONETIZATION"

        const val APP_CONFIGURATION_KEY = "ANDROID_APP_CONFIGURATION"

        const val SKIP_SENSITIVE_CONTENT_KEY = "ANDROID_CONTENT_SKIP_SENSITIVE"

        const val SUBSCRIPTION_IGNORE_KEY = "FTT_SUBSCRIPTION_IGNORE"
    }

}

// The models' empty defaults and fields, and the config's subscription flag, under the names the repository reads and
// passes them by.
private val LocalNotificationsJsonModel.Companion.Empty: LocalNotificationsJsonModel get() = DEFAULT

/**
 * Each access returns the companion's existing DEFAULT instead of building a new model.
 */
private val MonetizationJsonModel.Companion.Empty: MonetizationJsonModel get() = DEFAULT

private val AppConfigJsonModel.Companion.Empty: AppConfigJsonModel get() = DEFAULT

private val MonetizationJsonModel.interval get() = numberOfMessagesBeforeAdDisplay

private val MonetizationJsonModel.probability get() = transitionScreenDuration

private val MonetizationJsonModel.enabled get() = transitionScreenEnabled

private val MonetizationJsonModel.threshold get() = messageAutoLoadingDuration

private val AppConfigJsonModel.version get() = showRateUsEachCompletedEpisode

/**
 * The named argument ignoreSubsription exists only on this function, so the call in
 * getRemoteConfigSync resolves here and is forwarded as ignoreSubscription.
 */
private fun Config(
    contentSkipSensitive: Boolean,
    ignoreSubsription: Boolean,
    localNotifications: Config.LocalNotifications,
    monetizationConfig: Config.MonetizationConfig,
    appConfig: Config.AppConfig
) = Config(
    contentSkipSensitive = contentSkipSensitive,
    ignoreSubscription = ignoreSubsription,
    localNotifications = localNotifications,
    monetizationConfig = monetizationConfig,
    appConfig = appConfig
)
