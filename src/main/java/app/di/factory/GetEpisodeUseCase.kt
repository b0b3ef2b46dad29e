package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.StoriesRepository
import io.reactivex.rxjava3.core.Single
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
    override fun buildSingle(params: GetEpisodeParams): Single<out Any> {
        return storiesRepository.getEpisodeDetails(params.episodeId)
    }

}
