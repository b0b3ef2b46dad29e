package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import billing.usecase.CompletableUseCase
import domain.SettingsRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Records that the chat's profile tooltip has been shown, so it is not offered again.
 */
class ProfileTooltipShownUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val settingsRepository: SettingsRepository
) : CompletableUseCase(threadExecutor, postExecutionThread) {

    override fun buildCompletable(): Completable {
        return Completable.fromAction { settingsRepository.disableProfileTooltip() }
    }
}
