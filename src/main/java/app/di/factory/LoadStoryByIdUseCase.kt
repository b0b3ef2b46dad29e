package app.di.factory

import app.story2.Story
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import billing.usecase.MaybeOrObservableUseCase

class LoadStoryByIdUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): MaybeOrObservableUseCase<LoadStoryByIdUseCase.LoadStoryByIdParams, Story>(
        threadExecutor, postExecutionThread, 0
) {

    /**
     * Takes an Int index rather than a String id. It is passed to getStoryById unchanged.
     */
    class LoadStoryByIdParams(val storyIndex: Int)

    override fun buildMaybe(params: LoadStoryByIdParams): ei.h_2<Story> {
        return storiesRepository.getStoryById(params.storyIndex)
    }

}
