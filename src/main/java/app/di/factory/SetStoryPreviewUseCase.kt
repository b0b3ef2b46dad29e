/*
 * Sets a story's preview asset through the stories repository as a completable.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import billing.usecase.ParameterizedCompletableUseCase

class SetStoryPreviewUseCase(
        threadExecutor: DispatchingExecutor,
        postExecutionThread: ScopeProvider,
        private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<SetStoryPreviewUseCase.SetStoryPreviewParams>(
        threadExecutor, postExecutionThread
) {

    class SetStoryPreviewParams(val storyId: String, val previewAssetId: String)

    /**
     * pictureId becomes previewAssetId. The named arguments match only the constructor, so the
     * function does not call itself.
     */
    companion object {
        /** The params under the argument names the story presenter passes. */
        fun SetStoryPreviewParams(storyId: String, pictureId: String) =
            SetStoryPreviewParams(storyId = storyId, previewAssetId = pictureId)
    }

    override fun buildObservable(params: SetStoryPreviewParams): ei.a_2 {
        // Both ids are forwarded unchanged, story id first.
        return storiesRepository.setStoryPreview(params.storyId, params.previewAssetId)
    }

}
