/*
 * Marks a story as viewed through the stories repository as a completable.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import billing.usecase.ParameterizedCompletableUseCase

class MarkStoryViewedUseCase(
        threadExecutor: DispatchingExecutor,
        postExecutionThread: ScopeProvider,
        private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<MarkStoryViewedUseCase.MarkStoryViewedParams>(
        threadExecutor, postExecutionThread
) {
    class MarkStoryViewedParams(val storyId: String) {
        /**
         * Always true, so this use case can only set the viewed flag and never clear it.
         */
        val markViewed: Boolean = true
    }

    /**
     * Params and the constructor build the same object from the story id alone.
     */
    companion object {
        /** The params under the name the episode presenter builds them by. */
        fun Params(storyId: String) = MarkStoryViewedParams(storyId)
    }

    override fun buildObservable(params: MarkStoryViewedParams): ei.a_2 {
        return storiesRepository.markStoryViewed(params.storyId, params.markViewed)
    }

}
