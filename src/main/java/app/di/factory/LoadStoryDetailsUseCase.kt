/*
 * Loads one story's details from the stories repository by story id.
 */
package app.di.factory

import app.story2.Story
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import billing.usecase.MaybeOrObservableUseCase

class LoadStoryDetailsUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): MaybeOrObservableUseCase<LoadStoryDetailsUseCase.LoadStoryDetailsParams, Story>(
    threadExecutor, postExecutionThread, 0
) {

    class LoadStoryDetailsParams(
            val storyId: String?
    )

    override fun buildMaybe(params: LoadStoryDetailsParams): ei.h_2<Story> {
        /**
         * The id is nullable in the params but asserted non-null here. A null storyId therefore
         * throws NullPointerException when the maybe is built, before the repository is called.
         */
        return storiesRepository.getStoryDetails(params.storyId!!)
    }

}
