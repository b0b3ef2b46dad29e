/*
 * Refreshes the remote configuration and, when no user id is stored yet, registers a new user and
 * stores the returned id. The config step records its load time in analytics, refreshes the data
 * provider and turns any error into completion. Registration reads one acquisition source and the
 * tracking info, then creates the user through the stories repository. It then writes the new id
 * to the settings. Both steps run in that order under one shared 10-second timeout.
 */
package app.di.factory

import analytics.Analytics
import app.audio.AudioPlayer
import app.provider3.DataProvider
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.bridge.BaseConverter
import app.content.AcquisitionSource
import app.content.User
import app.analytics2.AnalyticsEvent
import repository.ConfigRepository
import repository.SettingsRepository
import repository.StoriesRepository
import app.provider2.ItemsSource
import billing.usecase.ParameterizedCompletableUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class RegisterUserUseCase(
        threadExecutor: DispatchingExecutor,
        postExecutionThread: ScopeProvider,
        private val trackManager: ItemsSource,
        private val campaignManager: AudioPlayer,
        private val storiesRepository: StoriesRepository,
        val settingsRepository: SettingsRepository,
        private val configurationRepository: ConfigRepository,
        private val configProvider: DataProvider,
        private val analytics: Analytics
): ParameterizedCompletableUseCase<RegisterUserUseCase.RegisterUserParams>(
        threadExecutor, postExecutionThread
) {

    class RegisterUserParams(
            val remoteConfigErrorMapper: BaseConverter<Any, Any>
    ) {
        /**
         * Fixed at 2 and sent as the user's platform.
         */
        val retryCount: Int = 2
    }

    override fun buildObservable(params: RegisterUserParams): ei.a_2 {

        // Configuration errors are swallowed so that registration still runs
        var configLoadStart = 0L
        // configLoadStart is written again on each subscription, so a resubscription measures its
        // own load time.
        val remoteAvailable: Completable = configurationRepository.updateRemoteConfig()
                // The load time is reported in whole seconds (2750 ms as "2") once the config is in.
                .doOnSubscribe { configLoadStart = System.currentTimeMillis() }
                .doOnComplete { analytics.trackEvent(AnalyticsEvent.RemoteConfigLoaded, mapOf("time_spent" to ((System.currentTimeMillis() - configLoadStart) / 1000).toString())) }
                .doOnComplete { configProvider.refresh() }
                .doOnError { error: Throwable -> Timber.d("Configuration update failed: ${error.message}") }
                .onErrorComplete()

        val userId = settingsRepository.getUserId()
        val registrationProcess: ei.a_2
        // When ak.m_2.g0(userId) returns false, the user counts as registered and nothing is
        // created. When it returns true, the else branch registers a new user.
        if (!ak.m_2.g0(userId)) {
            fl.a_2.a.a("User $userId has already registered")
            registrationProcess = ni.d_2.a
        } else {
            fl.a_2.a.a("Register new user")

            // Takes the first acquisition state, or Organic if the state stream completes without
            // emitting one, so exactly one source feeds registration.
            val acquisition = Observable.wrap(campaignManager.observeState()).first(AcquisitionSource.Organic())
            // The tracking item is paired with that source so both reach the user record together.
            val tracks = acquisition.flatMap { source: AcquisitionSource -> trackManager.items().map { Pair(it, source) } }
            // Organic users get no campaign, while NonOrganic ones pass theirs.
            val registeredUser = tracks.flatMap { (trackingInfo, acquisitionSource) ->
                val campaign = (acquisitionSource as? AcquisitionSource.NonOrganic)?.campaignName
                val user = User(source = acquisitionSource.label, platform = params.retryCount, userCampaign = campaign,
                        idfa = trackingInfo.adId, deviceId = trackingInfo.deviceId)
                Timber.d("Register user: $user")
                // The value createUser emits is taken as the new user id in the next step.
                storiesRepository.createUser(user)
            }
            // The new id is kept in the settings, where analytics reads the user id.
            registrationProcess = registeredUser.flatMapCompletable { newUserId: String ->
                Completable.fromAction { settingsRepository.setUserId(newUserId) }
            }
        }

        // The timeout counts from subscription across both steps, so a slow config load leaves
        // less time for registration. Past 10000 ms the completable fails with a TimeoutException.
        return remoteAvailable.andThen(registrationProcess).timeout(10000L, TimeUnit.MILLISECONDS)
    }

}
