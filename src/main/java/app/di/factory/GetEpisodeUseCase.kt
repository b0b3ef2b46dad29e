package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import billing.usecase.ParameterizedSingleUseCase
import episode.model.EpisodeDetails

class GetEpisodeUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): ParameterizedSingleUseCase<GetEpisodeUseCase.GetEpisodeParams, EpisodeDetails> (
        threadExecutor, postExecutionThread
) {

    class GetEpisodeParams(val episodeId: String)

    /**
     * The result is the episode's details, as the repository loads them.
     */
    override fun buildSingle(params: GetEpisodeParams): ei.t_2<EpisodeDetails> {
        return storiesRepository.getEpisode(params.episodeId)
    }

}

/** The params under the name the episode view model imports them by. */
typealias GetEpisodeParams = GetEpisodeUseCase.GetEpisodeParams
