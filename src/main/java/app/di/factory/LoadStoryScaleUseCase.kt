/*
 * Asks the stories repository to load a story at a given density bucket, as a completable.
 */
package app.di.factory

import app.density.DensityBucket
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import billing.usecase.ParameterizedCompletableUseCase

class LoadStoryScaleUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<LoadStoryScaleUseCase.LoadStoryScaleParams> (
        threadExecutor, postExecutionThread
) {

    class LoadStoryScaleParams(val storyId: String?, val scale: DensityBucket)

    override fun buildObservable(params: LoadStoryScaleParams): ei.a_2 {
        /**
         * storyId may be null and is forwarded without a check, so the repository decides what
         * null means.
         */
        return storiesRepository.loadStoryScale(params.storyId, params.scale)
    }

}
