package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import ei.b
import billing.usecase.ParameterizedCompletableUseCase

class PrepareEpisodeUseCase(
        threadExecutor: DispatchingExecutor,
        postExecutionThread: ScopeProvider,
        private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<PrepareEpisodeUseCase.PrepareEpisodeParams>(
        threadExecutor, postExecutionThread
) {

    class PrepareEpisodeParams(val episodeId: String)

    override fun buildObservable(params: PrepareEpisodeParams): ei.a_2 {
        /**
         * Writes timestamp 0, then progress made of two empty strings and 0.0F, then marks the
         * episode ready. The calls are chained with andThen in that order.
         */
        return storiesRepository.setEpisodeTimestamp(params.episodeId, 0)
                .b(storiesRepository.updateEpisodeProgress(params.episodeId, "", "", 0.0F))
                .b(storiesRepository.markEpisodeReady(params.episodeId))
    }
}
