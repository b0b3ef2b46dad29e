package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.StoriesRepository
import app.domain.notifications.LocalNotificationsManager

/**
 * The episode view models' scheduleLocalNotificationsUseCase. They hold it and call nothing on it,
 * so it carries only what the activity component hands it.
 */
class EpisodeReminderUseCase(
    val threadExecutor: DispatchingExecutor,
    val postExecutionThread: ScopeProvider,
    val storiesRepository: StoriesRepository,
    val localNotificationsManager: LocalNotificationsManager
)
