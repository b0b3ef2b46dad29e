/*
 * A Completable use case that returns the stories repository's resetAllProgress Completable
 * unchanged, passing the executor and scope on to CompletableUseCase.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.StoriesRepository
import billing.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Resets the reading progress of every story (developers menu).
 */
class StoryCountUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): CompletableUseCase(
    threadExecutor, postExecutionThread
) {

    override fun buildCompletable(): Completable {
        // Returned as is, so repository errors reach the subscriber directly.
        return storiesRepository.resetAllProgress()
    }
}
