/*
 * Wraps LocalNotificationsManager.cancel for one episode in a completable that the base use case
 * runs. EpisodeReminderUseCase's start is the call that schedules these reminders.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.notifications.LocalNotificationsManager
import billing.usecase.ParameterizedCompletableUseCase
import io.reactivex.rxjava3.core.Completable

/** Discards the reminders of an episode the reader is back in. */
class NotificationUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val localNotificationsManager: LocalNotificationsManager
) : ParameterizedCompletableUseCase<NotificationUseCase.Params>(threadExecutor, postExecutionThread) {

    class Params(val episodeId: String)

    /**
     * fromAction defers the cancel until subscription, and an exception thrown by cancel reaches
     * subscribers as an error.
     */
    override fun buildCompletable(params: Params): Completable =
        Completable.fromAction { localNotificationsManager.cancel(params.episodeId) }
}
