/*
 * A parameterized Completable use case that hands a list of story ids to the repository's
 * deleteStories in one call, passing the executor and scope to the base class.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.StoriesRepository
import billing.usecase.ParameterizedCompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Removes stories from the reading list.
 */
class StoryListUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<StoryListUseCase.StoryIdsParams>(
    threadExecutor, postExecutionThread
) {

    /**
     * The ids go on as given; an empty list is passed through too, and its handling is left to the
     * repository.
     */
    class StoryIdsParams(val storyIds: List<String>)

    override fun buildCompletable(params: StoryIdsParams): Completable {
        return storiesRepository.deleteStories(params.storyIds)
    }
}
