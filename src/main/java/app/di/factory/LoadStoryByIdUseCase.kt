/*
 * Fetches the latest short stories from the stories repository for the index given in the params.
 */
package app.di.factory

import app.story.ShortStory
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import io.reactivex.rxjava3.core.Flowable
import billing.usecase.MaybeOrObservableUseCase

class LoadStoryByIdUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): MaybeOrObservableUseCase<LoadStoryByIdUseCase.LoadStoryByIdParams, List<ShortStory>>(
        threadExecutor, postExecutionThread, 0
) {

    class LoadStoryByIdParams(val storyIndex: Int)

    /**
     * Returns the repository's Flowable as it is, with storyIndex passed straight to
     * getLatestStories.
     */
    override fun buildMaybe(params: LoadStoryByIdParams): Flowable<List<ShortStory>> {
        return storiesRepository.getLatestStories(params.storyIndex)
    }

}
