/*
 * Passes a content item id and a featured flag to the stories repository's setContentItem, as a
 * completable.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import billing.usecase.ParameterizedCompletableUseCase

class SetContentItemUseCase(
        threadExecutor: DispatchingExecutor,
        postExecutionThread: ScopeProvider,
        private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<SetContentItemUseCase.SetContentItemParams>(
        threadExecutor, postExecutionThread
) {

    /**
     * Both fields reach the repository unchanged.
     */
    class SetContentItemParams(val contentItemId: String, val isFeatured: Boolean)

    /**
     * Params follows the constructor's argument order: the id first, then the flag.
     */
    companion object {
        /** The params under the name the episode presenter builds them by. */
        fun Params(contentItemId: String, isFeatured: Boolean) = SetContentItemParams(contentItemId, isFeatured)
    }

    override fun buildObservable(params: SetContentItemParams): ei.a_2 {
        // The returned completable is the repository's own, with nothing added before or after it.
        return storiesRepository.setContentItem(params.contentItemId, params.isFeatured)
    }

}
