/*
 * Builds the completable the base use case runs on its executors: one repository update keyed by
 * episode, episode item and content item, carrying the progress value.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.StoriesRepository
import billing.usecase.ParameterizedCompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Stores where the reader is in an episode and how far along it is.
 */
class EpisodeProgressUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<EpisodeProgressUseCase.Params>(
    threadExecutor, postExecutionThread
) {

    /**
     * EpisodeUseCase passes progress as a navigation index divided by the key count. For example,
     * index 3 of 12 keys gives 0.25. EpisodeReminderUseCase treats anything below 1 as unfinished.
     */
    class Params(val episodeId: String, val episodeItemId: String, val episodeContentItemId: String, val progress: Float)

    override fun buildCompletable(params: Params): Completable {
        return storiesRepository.updateEpisodeItemProgress(
            params.episodeId, params.episodeItemId, params.episodeContentItemId, params.progress
        )
    }
}
