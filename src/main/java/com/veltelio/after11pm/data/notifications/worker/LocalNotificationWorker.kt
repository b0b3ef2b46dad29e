/*
 * Runs one local-notification pass for an episode under WorkManager. It reads the episode id, an
 * initial flag and the last notification time, then loads that episode's notifications.
 * NotificationShowFunction picks at most one of them, and the worker records the show time and
 * stores that notification. The show function is given the worker itself, so the public fields and
 * scheduleNotification are exposed to it. schedule maps a notification's order to a configured
 * delay and hands the episode id to LocalNotificationsManager, while Factory supplies the shared
 * dependencies.
 */
package com.veltelio.after11pm.data.notifications.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.content.Config
import episode.model.LocalNotification
import notifications.worker.NotificationShowFunction
import io.reactivex.rxjava3.disposables.Disposable
import m4.ChildWorkerFactory
import m5.LocalNotificationsManager
import n5.SettingsRepository
import n5.StoriesRepository
import p5.TimeProvider
import timber.log.Timber
import app.provider3.DataProvider
import app.content.notFinishedEpisodePushDelay1
import app.content.notFinishedEpisodePushDelay2
import app.content.notFinishedEpisodePushDelay3
import app.content.notFinishedEpisodePushDelay4

class LocalNotificationWorker(
    private val context: Context,
    private val workerParameters: WorkerParameters,
    private val storiesRepository: StoriesRepository,
    private val settingsRepository: SettingsRepository,
    @JvmField
    val localNotificationsManager: LocalNotificationsManager,
    @JvmField
    val configProvider: DataProvider,
    @JvmField
    val timeProvider: TimeProvider
) : Worker(context, workerParameters) {

    /** The context the worker was created with, as the show function reads it. */
    @JvmField
    val appContext: Context = context

    /**
     * Holds the current run's subscription so onStopped can dispose it; each doWork call replaces
     * it.
     */
    private var disposable: Disposable? = null

    override fun onStopped() {
        disposable?.dispose()
        // Clearing the field turns a second call into a no-op, whether it comes from WorkManager
        // or from the chain's completion.
        disposable = null
    }

    override fun doWork(): Result {
        // Without an episode id there is nothing to do, and returning success rather than failure
        // or retry keeps WorkManager from rerunning the work.
        val episodeId = workerParameters.inputData.getString("episode_id") ?: return Result.success()
        // An absent initial key counts as true.
        val initialStart = workerParameters.inputData.getBoolean("initial", true)
        val lastNotificationTime = settingsRepository.getLastNotificationTime()
        Timber.d("doWork(), episodeId: $episodeId, initialStart: $initialStart, lastNotificationTime: $lastNotificationTime")

        // The chain runs asynchronously, so doWork returns success before it finishes. On
        // completion, onStopped disposes and clears the stored subscription.
        // The show function implements Function untyped; it takes the list and returns a Maybe.
        @Suppress("UNCHECKED_CAST")
        val showFunction = NotificationShowFunction(this, initialStart, lastNotificationTime, episodeId)
            as io.reactivex.rxjava3.functions.Function<List<LocalNotification>, io.reactivex.rxjava3.core.Maybe<LocalNotification>>
        // If the show function yields nothing, flatMapCompletable receives no item and the chain
        // completes without storing anything or recording a time.
        storiesRepository.getNotifications(episodeId)
            .flatMapMaybe(showFunction)
            .flatMapCompletable { notification ->
                Timber.d("set notification shown")
                // The shown time is stored before the notification is marked shown, and it does
                // not depend on the returned result.
                settingsRepository.setLocalNotificationShowTime(timeProvider.now().time)
                // This Completable decides the outcome: a failure goes to the error handler, which
                // only logs, so onStopped is not run and the subscription stays stored.
                storiesRepository.insertNotification(notification)
            }
            .subscribe(this::onStopped, { error -> Timber.e(error) })
            .also { disposable = it }

        return Result.success()
    }

    /** schedule, under the name the show function calls. */
    fun scheduleNotification(notification: LocalNotification, config: Config.LocalNotifications) =
        schedule(notification, config)

    fun schedule(notification: LocalNotification, config: Config.LocalNotifications) {
        // Orders 0 to 3 pick notFinishedEpisodePushDelay1 to 4, so order 2 uses the third delay;
        // any other order yields -1.
        val delay = when (notification.order) {
            0 -> config.notFinishedEpisodePushDelay1
            1 -> config.notFinishedEpisodePushDelay2
            2 -> config.notFinishedEpisodePushDelay3
            3 -> config.notFinishedEpisodePushDelay4
            else -> -1L
        }
        // Only a positive delay is scheduled, so a configured zero or negative delay also skips
        // that step.
        if (delay > 0) {
            Timber.d("scheduleNotification, delay: $delay, notification = $notification")
            localNotificationsManager.schedule(notification.episodeId, delay)
        }
    }

    /**
     * Holds the shared dependencies and builds a fresh worker for each request, passing through
     * the context and parameters WorkManager supplies.
     */
    class Factory(
        private val storiesRepository: StoriesRepository,
        private val localNotificationsManager: LocalNotificationsManager,
        private val configProvider: DataProvider,
        private val settingsRepository: SettingsRepository,
        private val timeProvider: TimeProvider
    ) : ChildWorkerFactory {

        override fun createWorker(appContext: Context, params: WorkerParameters): Worker = LocalNotificationWorker(
            context = appContext,
            workerParameters = params,
            storiesRepository = storiesRepository,
            settingsRepository = settingsRepository,
            localNotificationsManager = localNotificationsManager,
            configProvider = configProvider,
            timeProvider = timeProvider
        )
    }
}
