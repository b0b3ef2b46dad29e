/*
 * Stamps an episode with the current time and emits that time once the repository write finishes.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import java.util.concurrent.Callable
import repository.StoriesRepository
import time.TimeProvider
import billing.usecase.ParameterizedSingleUseCase

class MarkStoryTimestampUseCase(
        threadExecutor: DispatchingExecutor,
        postExecutionThread: ScopeProvider,
        private val storiesRepository: StoriesRepository,
        private val timeProvider: TimeProvider
): ParameterizedSingleUseCase<MarkStoryTimestampUseCase.MarkStoryTimestampParams, Long>(
        threadExecutor, postExecutionThread
) {

    /**
     * Only the episode id is supplied; the time itself comes from the time provider.
     */
    class MarkStoryTimestampParams(val episodeId: String)

    companion object {
        /** The params under the name the episode presenter builds them by. */
        fun Params(episodeId: String) = MarkStoryTimestampParams(episodeId)
    }

    override fun buildSingle(params: MarkStoryTimestampParams): ei.t_2<Long> {
        // The clock is read once, when buildSingle is called, so the stored and emitted values
        // match. For example, a clock reading of 1000 ms is stored as 1000 and emitted as 1000,
        // however late the subscription comes.
        val currentTimestamp = timeProvider.now().time
        val timestampUpdate = storiesRepository.setEpisodeTimestamp(params.episodeId, currentTimestamp)
        // Emit the stored timestamp once the update completes
        return ni.n_2(timestampUpdate, Callable { currentTimestamp })
    }

}
