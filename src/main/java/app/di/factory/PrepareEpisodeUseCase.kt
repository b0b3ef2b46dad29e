package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.StoriesRepository
import io.reactivex.rxjava3.core.Completable
import billing.usecase.ParameterizedCompletableUseCase

class PrepareEpisodeUseCase(
        threadExecutor: DispatchingExecutor,
        postExecutionThread: ScopeProvider,
        private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<PrepareEpisodeUseCase.PrepareEpisodeParams>(
        threadExecutor, postExecutionThread
) {

    class PrepareEpisodeParams(val episodeId: String)

    override fun buildCompletable(params: PrepareEpisodeParams): Completable {
        /**
         * Writes timestamp 0, then progress made of two empty strings and 0.0F, then marks the
         * episode ready. The calls are chained with andThen in that order.
         */
        return storiesRepository.updateEpisodeProgress(params.episodeId, 0)
                .andThen(storiesRepository.updateEpisodeItemProgress(params.episodeId, "", "", 0.0F))
                .andThen(storiesRepository.getEpisodeProgress(params.episodeId))
    }
}
