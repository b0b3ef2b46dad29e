package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.StoriesRepository
import billing.usecase.ParameterizedCompletableUseCase
import episode.model.EpisodeDetails
import io.reactivex.rxjava3.core.Completable

/**
 * Replays the episode's last choice: the choice saved last leaves the history, so the chat, when
 * it is built again, stops at that choice and asks it anew. With no choice saved, nothing changes.
 */
class EpisodeUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
) : ParameterizedCompletableUseCase<EpisodeUseCase.EpisodeParams>(threadExecutor, postExecutionThread) {

    class EpisodeParams(val episode: EpisodeDetails)

    override fun buildCompletable(params: EpisodeParams): Completable =
        storiesRepository.getStoryContentItems(params.episode.id).flatMapCompletable { history ->
            history.lastOrNull()?.let { storiesRepository.removeNavigation(it.navigationId) } ?: Completable.complete()
        }
}
