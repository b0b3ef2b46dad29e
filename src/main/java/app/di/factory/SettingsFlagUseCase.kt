package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import billing.usecase.SingleUseCase
import domain.SettingsRepository
import io.reactivex.rxjava3.core.Single

/**
 * Whether the user can still leave an in-app review from the settings screen: true while the app has
 * not been rated (the settings' rate-us flag); otherwise the store page opens instead.
 */
class SettingsFlagUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val settingsRepository: SettingsRepository
) : SingleUseCase<Boolean>(threadExecutor, postExecutionThread) {

    override fun buildSingle(): Single<Boolean> = Single.fromCallable { settingsRepository.shouldAskRateUs() }
}
