/*
 * Loads stories for a density bucket through the stories repository as a parameterized completable
 * use case. Callers build FetchStoriesParams, either directly or through the companion function
 * with the feed's argument names. The base class then runs buildObservable with the given thread
 * executor and post-execution provider.
 */
package app.di.factory

import app.density.DensityBucket
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import billing.usecase.ParameterizedCompletableUseCase

class FetchStoriesByScaleUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<FetchStoriesByScaleUseCase.FetchStoriesParams> (
        threadExecutor, postExecutionThread
) {

    class FetchStoriesParams(
            val scale: DensityBucket,
            val includeHidden: Boolean,
            val includeLocked: Boolean,
            val includeArchived: Boolean
    ) {
        /**
         * Fixed at 11 for every params object, so callers cannot choose it.
         */
        val limit: Int = 11
    }

    /**
     * Inside the function the named arguments match only the class constructor, so the function
     * does not call itself.
     */
    companion object {
        /** The params under the argument names the feed passes. */
        fun FetchStoriesParams(imageScale: DensityBucket, nsfwCards: Boolean, nsfwSettings: Boolean, sensitiveContent: Boolean) =
            FetchStoriesParams(scale = imageScale, includeHidden = nsfwCards, includeLocked = nsfwSettings, includeArchived = sensitiveContent)
    }

    override fun buildObservable(params: FetchStoriesParams): ei.a_2 {
        return storiesRepository.fetchStoriesByScale(
                params.scale, params.limit,
                params.includeHidden,
                params.includeLocked,
                params.includeArchived
        )
    }

}
