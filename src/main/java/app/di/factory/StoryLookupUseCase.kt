/*
 * A parameterized Completable use case that returns the repository's markStoryAsRead Completable
 * for one story id, with the executor and scope going to the base class.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.StoriesRepository
import billing.usecase.ParameterizedCompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Clears the new-content mark of a story once it is opened.
 */
class StoryLookupUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<StoryLookupUseCase.Params>(
    threadExecutor, postExecutionThread
) {

    /**
     * Holds the id of the story to mark.
     */
    class Params(val storyId: String)

    override fun buildCompletable(params: Params): Completable {
        return storiesRepository.markStoryAsRead(params.storyId)
    }
}
