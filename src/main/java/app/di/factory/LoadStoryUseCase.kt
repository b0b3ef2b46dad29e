/*
 * Loads a single story by id from the stories repository as a single use case. The companion
 * Params function is a second way to build its params.
 */
package app.di.factory

import app.story2.Story
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import billing.usecase.ParameterizedSingleUseCase

class LoadStoryUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): ParameterizedSingleUseCase<LoadStoryUseCase.LoadStoryParams, Story> (
        threadExecutor, postExecutionThread
) {

    class LoadStoryParams(val storyId: String)

    companion object {
        /**
         * The name the read-more screen builds its parameters by.
         */
        fun Params(storyId: String) = LoadStoryParams(storyId)
    }

    override fun buildSingle(params: LoadStoryParams): ei.t_2<Story> {
        // The result is whatever single the repository returns for that id.
        return storiesRepository.loadStory(params.storyId)
    }

}
