package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.StoriesRepository
import billing.usecase.ParameterizedCompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Drops the stored episodes of a story with a pending update, so they are downloaded again.
 */
class InvalidateStoryUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<InvalidateStoryUseCase.Params>(
    threadExecutor, postExecutionThread
) {

    class Params(val storyId: String)

    override fun buildCompletable(params: Params): Completable {
        return storiesRepository.deleteStory(params.storyId)
    }
}
