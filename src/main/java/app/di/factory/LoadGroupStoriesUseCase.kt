/*
 * Loads a group's stories at a density bucket as a completable. Params come either from the
 * constructor or from the companion function, which takes the group screen's argument names.
 * buildObservable forwards every field to loadGroupStories in the order they are declared.
 */
package app.di.factory

import app.density.DensityBucket
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import billing.usecase.ParameterizedCompletableUseCase

class LoadGroupStoriesUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<LoadGroupStoriesUseCase.LoadGroupStoriesParams> (
        threadExecutor, postExecutionThread
) {

    class LoadGroupStoriesParams(
            val groupId: String,
            val scale: DensityBucket,
            val includeHidden: Boolean,
            val includeLocked: Boolean,
            val includeArchived: Boolean
    )

    /**
     * The function maps id to groupId, imageScale to scale, noFilter to includeHidden, nsfwAllowed
     * to includeLocked and hideSensitive to includeArchived. Its named arguments match only the
     * constructor, so it does not call itself.
     */
    companion object {
        /** The params under the argument names the group screen passes. */
        fun LoadGroupStoriesParams(id: String, imageScale: DensityBucket, noFilter: Boolean, nsfwAllowed: Boolean, hideSensitive: Boolean) =
            LoadGroupStoriesParams(groupId = id, scale = imageScale, includeHidden = noFilter, includeLocked = nsfwAllowed, includeArchived = hideSensitive)
    }

    override fun buildObservable(params: LoadGroupStoriesParams): ei.a_2 {
        return storiesRepository.loadGroupStories(
                params.groupId,
                params.scale,
                params.includeHidden,
                params.includeLocked,
                params.includeArchived
        )
    }

}
