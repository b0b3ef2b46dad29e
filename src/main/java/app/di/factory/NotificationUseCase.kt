package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.notifications.LocalNotificationsManager

/**
 * The episode view models' discardLocalNotificationsUseCase. They hold it and call nothing on it,
 * so it carries only what the activity component hands it.
 */
class NotificationUseCase(
    val threadExecutor: DispatchingExecutor,
    val postExecutionThread: ScopeProvider,
    val localNotificationsManager: LocalNotificationsManager
)
