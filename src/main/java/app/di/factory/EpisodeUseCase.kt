package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.StoriesRepository
import billing.usecase.ParameterizedCompletableUseCase
import episode.model.EpisodeDetails
import io.reactivex.rxjava3.core.Completable

/**
 * Replays the episode's last choice: the choice saved last leaves the history, and the episode's
 * progress goes back to that choice's item in its chat (as the navigator saves progress: the item's
 * place among the navigation keys), so the chat, when it is built again, stops at that choice and
 * asks it anew. With no choice saved, nothing changes.
 */
class EpisodeUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
) : ParameterizedCompletableUseCase<EpisodeUseCase.EpisodeParams>(threadExecutor, postExecutionThread) {

    class EpisodeParams(val episode: EpisodeDetails)

    override fun buildCompletable(params: EpisodeParams): Completable =
        storiesRepository.getStoryContentItems(params.episode.id).flatMapCompletable { history ->
            history.lastOrNull()?.let { last ->
                val keys = params.episode.navigation.keys
                storiesRepository.removeNavigation(last.navigationId).andThen(
                    storiesRepository.updateEpisodeItemProgress(
                        last.episodeId, last.chatItemId, last.navigationId,
                        keys.indexOf(last.navigationId).toFloat() / keys.size
                    )
                )
            } ?: Completable.complete()
        }
}
