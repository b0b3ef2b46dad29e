package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import billing.usecase.CompletableUseCase
import domain.SettingsRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Records that the user went on to rate the app, so the rate-us prompt is not asked again.
 */
class UserRatedUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val settingsRepository: SettingsRepository
) : CompletableUseCase(threadExecutor, postExecutionThread) {

    override fun buildCompletable(): Completable = Completable.fromAction {
        settingsRepository.setAppRated()
    }
}
