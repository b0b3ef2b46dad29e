/*
 * Raises the stored launch count by one each time the built completable's block runs.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.SettingsRepository
import billing.usecase.CompletableUseCase

class IncrementLaunchCountUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val settingsRepository: SettingsRepository
): CompletableUseCase(
    threadExecutor, postExecutionThread
) {

    override fun buildCompletable(): ei.a_2 {
        // The read and the write both sit in the block handed to ni.c_2, so a stored count of 4 is
        // written back as 5.
        return ni.c_2 {
            val launchCount = settingsRepository.getLaunchCount()
            settingsRepository.setLaunchCount(launchCount + 1)
        }
    }

}
