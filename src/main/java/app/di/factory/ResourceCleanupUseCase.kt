/*
 * A Completable use case whose only work is ResourceManager.release, run with the executor and
 * scope passed to CompletableUseCase.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.image.ResourceManager
import billing.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Clears the downloaded story files (settings, clear cache).
 */
class ResourceCleanupUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val resourceManager: ResourceManager
): CompletableUseCase(
    threadExecutor, postExecutionThread
) {

    override fun buildCompletable(): Completable {
        // fromAction defers release until subscription, and anything release throws becomes the
        // Completable's error.
        return Completable.fromAction { resourceManager.release() }
    }
}
