package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import billing.usecase.ParameterizedSingleUseCase

class GetEpisodeUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): ParameterizedSingleUseCase<GetEpisodeUseCase.GetEpisodeParams, Any> (
        threadExecutor, postExecutionThread
) {

    class GetEpisodeParams(val episodeId: String)

    /**
     * The result is typed Any, so callers must cast it to the type they expect.
     */
    override fun buildSingle(params: GetEpisodeParams): ei.t_2<Any> {
        return storiesRepository.getEpisode(params.episodeId)
    }

}
