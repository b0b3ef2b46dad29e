package app.di.factory

import app.density.DensityBucket
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.StoriesRepository
import io.reactivex.rxjava3.core.Completable
import billing.usecase.ParameterizedCompletableUseCase

class LoadStoryScaleUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<LoadStoryScaleUseCase.LoadStoryScaleParams> (
        threadExecutor, postExecutionThread
) {

    /**
     * storyId may be null and goes to loadStoryScale unchecked.
     */
    class LoadStoryScaleParams(val storyId: String?, val scale: DensityBucket)

    override fun buildCompletable(params: LoadStoryScaleParams): Completable {
        return storiesRepository.getStoryImage(params.storyId!!, params.scale)
    }

}
