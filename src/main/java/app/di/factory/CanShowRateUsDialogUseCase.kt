package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.provider3.DataProvider
import billing.usecase.SingleUseCase
import domain.SettingsRepository
import io.reactivex.rxjava3.core.Single

/**
 * The rate-us gate: open once the completed-episode score reaches the remote
 * showRateUsEachCompletedEpisode, unless the user has rated already. Opening it starts the count
 * again, so the prompt comes back after each such run of episodes; 0 or less keeps it shut.
 */
class CanShowRateUsDialogUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val settingsRepository: SettingsRepository,
    private val configProvider: DataProvider
) : SingleUseCase<Boolean>(threadExecutor, postExecutionThread) {

    override fun buildSingle(): Single<Boolean> = Single.fromCallable {
        val each = configProvider.get().appConfig.showRateUsEachCompletedEpisode
        val show = settingsRepository.shouldAskRateUs() && each > 0 && settingsRepository.getRateUsShowScore() >= each
        if (show) {
            settingsRepository.setRateUsShowScore(0)
        }
        show
    }
}
