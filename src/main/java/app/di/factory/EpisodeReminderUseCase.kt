package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.StoriesRepository
import app.domain.notifications.LocalNotificationsManager
import billing.usecase.ParameterizedCompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Schedules the reminders of an episode the reader leaves unfinished: the local-notification
 * worker's first run, which plans the first reminder. A finished episode gets none.
 */
class EpisodeReminderUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository,
    private val localNotificationsManager: LocalNotificationsManager
) : ParameterizedCompletableUseCase<EpisodeReminderUseCase.Params>(threadExecutor, postExecutionThread) {

    class Params(val episodeId: String)

    override fun buildCompletable(params: Params): Completable =
        storiesRepository.getEpisodeDetails(params.episodeId).flatMapCompletable { episode ->
            if (episode.currentEpisodeProgress < 1f) Completable.fromAction { localNotificationsManager.start(episode.id) }
            else Completable.complete()
        }
}
