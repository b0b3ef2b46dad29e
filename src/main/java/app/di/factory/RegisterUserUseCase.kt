package app.di.factory

import analytics.Analytics
import app.audio.AudioPlayer
import app.provider3.DataProvider
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.bridge.BaseConverter
import app.content.AcquisitionSource
import model.InstantResult
import repository.ConfigRepository
import repository.SettingsRepository
import repository.StoriesRepository
import app.provider2.ItemsSource
import billing.usecase.ParameterizedCompletableUseCase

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
         * Fixed at 2 and passed to registerUser.
         */
        val retryCount: Int = 2
    }

    override fun buildObservable(params: RegisterUserParams): ei.a_2 {

        // UserSettingsSaveAction casts the result to Success, so any other InstantResult throws
        // when the action runs.
        val configUpdate = configurationRepository.fetchConfig().c { result: InstantResult ->
            ni.c_2 { UserSettingsSaveAction(this, result).invoke() }
        }

        // Configuration errors are swallowed so that registration still runs
        val remoteAvailable: ei.a_2 = ni.i_2(
                ni.j_2(
                        ni.j_2(configUpdate, ki.a_2.d, ki.a_2.d) { configProvider.reload() },
                        ki.a_2.d,
                        { error: Throwable -> fl.a_2.a.a("Configuration update failed: ${error.message}") },
                        ki.a_2.c
                )
        )

        // The user id is read once at build time. It decides which branch is used for this
        // subscription.
        val userId = settingsRepository.getUserId()
        val registrationProcess: ei.a_2
        // When ak.m_2.g0(userId) is false, the user counts as registered and only the
        // configuration step is chained.
        if (!ak.m_2.g0(userId)) {
            fl.a_2.a.a("User $userId has already registered")
            registrationProcess = ni.d_2.a
        } else {
            fl.a_2.a.a("Register new user")

            val acquisition = ri.e(ri.d_2(campaignManager.observeState()), AcquisitionSource.Default())
            val tracks = si.c_2(acquisition) { _: AcquisitionSource -> trackManager.items() }
            // retryCount goes to registerUser. The new id it returns is then set on analytics.
            val registeredUser = si.c_2(tracks) { items -> storiesRepository.registerUser(items, params.retryCount) }
            registrationProcess = si.d_2(registeredUser) { newUserId: String ->
                ni.c_2 { analytics.setUserId(newUserId) }
            }
        }

        return remoteAvailable.b(registrationProcess).k(10000L)
    }

}
