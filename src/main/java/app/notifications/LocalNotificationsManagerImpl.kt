/*
 * Schedules LocalNotificationWorker runs through WorkManager as unique work keyed by episode id,
 * passing the episode id and whether the run is the first. start queues an immediate initial run,
 * schedule a delayed later one, and cancel drops the pending one. On API 26 and up, the
 * constructor also creates the notification channel.
 */
package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.domain.notifications.LocalNotificationsManager
import com.veltelio.after11pm.R
import com.veltelio.after11pm.data.notifications.worker.LocalNotificationWorker
import java.util.concurrent.TimeUnit

/**
 * Schedules the episode's next local-notification run; one pending run per episode, a newer one
 * replacing it. Creates the channel the notifications are shown on.
 */
class LocalNotificationsManagerImpl(private val context: Context) : LocalNotificationsManager {

    init {
        // Notification channels exist only from API 26; creating a channel whose id already exists
        // adds no second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                CHANNEL_ID, context.getString(R.string.notification_channel_general), NotificationManager.IMPORTANCE_DEFAULT
            )
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    override fun schedule(episodeId: String, delay: Long) = enqueue(episodeId, delay, initial = false)

    override fun start(episodeId: String) = enqueue(episodeId, 0, initial = true)

    /** One pending worker run per episode: a new one replaces the last. */
    private fun enqueue(episodeId: String, delay: Long, initial: Boolean) {
        // The delay is in seconds: schedule("e1", 3600) runs the worker about an hour later under
        // the key "e1".
        val request = OneTimeWorkRequest.Builder(LocalNotificationWorker::class.java)
            .setInitialDelay(delay, TimeUnit.SECONDS)
            .setInputData(Data.Builder().putString("episode_id", episodeId).putBoolean("initial", initial).build())
            .build()
        // REPLACE cancels any pending run under the same episode id, so calling start after
        // schedule drops the delayed run.
        WorkManager.getInstance(context).enqueueUniqueWork(episodeId, ExistingWorkPolicy.REPLACE, request)
    }

    override fun cancel(episodeId: String) {
        WorkManager.getInstance(context).cancelUniqueWork(episodeId)
    }

    private companion object {
        const val CHANNEL_ID = "general_notifications"
    }
}
