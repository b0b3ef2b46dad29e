package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.StoriesRepository
import io.reactivex.rxjava3.core.Completable
import billing.usecase.ParameterizedCompletableUseCase

class SetStoryPreviewUseCase(
        threadExecutor: DispatchingExecutor,
        postExecutionThread: ScopeProvider,
        private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<SetStoryPreviewUseCase.SetStoryPreviewParams>(
        threadExecutor, postExecutionThread
) {

    /**
     * Both ids are non-null Strings. Swapping them compiles without error.
     */
    class SetStoryPreviewParams(val storyId: String, val previewAssetId: String)

    override fun buildCompletable(params: SetStoryPreviewParams): Completable {
        return storiesRepository.setStoryPreviewAsset(params.storyId, params.previewAssetId)
    }

}
