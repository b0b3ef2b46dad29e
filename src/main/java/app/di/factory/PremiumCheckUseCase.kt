package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import billing.usecase.SingleUseCase
import domain.ConfigRepository
import domain.SettingsRepository
import io.reactivex.rxjava3.core.Single

/**
 * Whether the rate-us prompt is due: the remote config's threshold of completed episodes (0 turns
 * the prompt off) against the stored score, while the user has not rated the app. Once due, the
 * score starts again from 0.
 */
class PremiumCheckUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    val settingsRepository: SettingsRepository,
    private val configRepository: ConfigRepository
) : SingleUseCase<Boolean>(threadExecutor, postExecutionThread) {

    override fun buildSingle(): Single<Boolean> = configRepository.getRemoteConfig().map { config ->
        val threshold = config.appConfig.showRateUsEachCompletedEpisode
        if (threshold != 0 && settingsRepository.shouldAskRateUs()) {
            if (settingsRepository.getRateUsShowScore() >= threshold - 1) {
                settingsRepository.setRateUsShowScore(0)
                true
            } else {
                false
            }
        } else {
            false
        }
    }
}
