/*
 * A parameterized Completable use case: given a story id, it returns the repository's
 * addToReadingList Completable for that id, with the executor and scope passed to the base class.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.StoriesRepository
import billing.usecase.ParameterizedCompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Adds a story to the reading list.
 */
class StoryDeleteUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<StoryDeleteUseCase.StoryIdParams>(
    threadExecutor, postExecutionThread
) {

    /**
     * Carries the one story id passed on to the repository.
     */
    class StoryIdParams(val storyId: String)

    override fun buildCompletable(params: StoryIdParams): Completable {
        return storiesRepository.addToReadingList(params.storyId)
    }
}
