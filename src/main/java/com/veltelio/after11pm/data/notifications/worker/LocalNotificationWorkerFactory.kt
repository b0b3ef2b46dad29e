package com.veltelio.after11pm.data.notifications.worker

import app.domain.StoriesRepository
import app.domain.notifications.LocalNotificationsManager
import app.provider3.DataProvider
import app.time.TimeProvider
import domain.SettingsRepository
import javax.inject.Provider
import m4.ChildWorkerFactory

/**
 * Supplies the LocalNotificationWorker factory that AppWorkerFactory hands worker creation to; the
 * dependencies are read from their providers each time one is supplied.
 */
class LocalNotificationWorkerFactory(
    private val storiesRepository: Provider<out StoriesRepository>,
    private val localNotificationsManager: Provider<out LocalNotificationsManager>,
    private val configProvider: Provider<out DataProvider>,
    private val settingsRepository: Provider<out SettingsRepository>,
    private val timeProvider: Provider<out TimeProvider>
) : Provider<ChildWorkerFactory> {

    override fun get(): ChildWorkerFactory = LocalNotificationWorker.Factory(
        storiesRepository.get(),
        localNotificationsManager.get(),
        configProvider.get(),
        settingsRepository.get(),
        timeProvider.get()
    )
}
