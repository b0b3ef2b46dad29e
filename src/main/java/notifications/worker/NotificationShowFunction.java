package notifications.worker;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.veltelio.after11pm.data.notifications.worker.LocalNotificationWorker;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applied to the available notifications; returns an empty Maybe when nothing is shown, or one
 * holding the shown notification.
 */
public final class NotificationShowFunction implements Function<List<episode.model.LocalNotification>, Maybe<episode.model.LocalNotification>> {
    @Override
    public final Maybe<episode.model.LocalNotification> apply(List<episode.model.LocalNotification> arg) {
        LocalNotificationWorker worker = this.worker;
        boolean isInitialStart = this.isInitialStart;
        long delayMillis = this.delayMillis;
        String episodeId = this.episodeId;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        Intrinsics.checkNotNullParameter(episodeId, "$episodeId");
        List notifications = (List) arg;
        Intrinsics.checkNotNullParameter(notifications, "notifications");
        Timber.d("available notifications: " + notifications);

        Maybe<episode.model.LocalNotification> result;
        // An empty list neither schedules nor shows anything.
        if (notifications.isEmpty()) {
            return Maybe.empty();
        }

        app.content.Config.LocalNotifications notificationConfig = worker.getConfigProvider().get().getLocalNotifications();
        episode.model.LocalNotification notification = (episode.model.LocalNotification) CollectionsKt.first(notifications);
        // The first run only schedules; it never shows.
        if (isInitialStart) {
            Timber.d("initial start, schedule notification");
            worker.schedule(notification, notificationConfig);
            result = Maybe.empty();
        } else {
            Timber.d("try to show notification");
            // Example: interval 3600 s, delayMillis 1,000,000 and now 4,000,000 give 4,000,000 −
            // 4,600,000 = −600,000, so it is rescheduled 600 s later. Seconds are truncated, so
            // less than 1 s left schedules 0.
            long timeDiff = worker.getTimeProvider().now().getTime() - (TimeUnit.SECONDS.toMillis(notificationConfig.getIntervalBetweenNotifications()) + delayMillis);
            if (timeDiff < 0) {
                Timber.d("delayDiff: " + timeDiff + ", reschedule notification");
                worker.getLocalNotificationsManager().schedule(episodeId, TimeUnit.MILLISECONDS.toSeconds(Math.abs(timeDiff)));
                result = Maybe.empty();
            } else {
                // The next entry is scheduled only once this one is actually shown.
                if (notifications.size() > 1) {
                    Timber.d("schedule next notification");
                    episode.model.LocalNotification nextNotification = (episode.model.LocalNotification) notifications.get(1);
                    worker.schedule(nextNotification, notificationConfig);
                }
                Context appContext = worker.getApplicationContext();
                Timber.d("showNotification()");
                Uri.Builder counter = new Uri.Builder().scheme("after11pm").authority("push")
                        .appendQueryParameter("android_story_Id", notification.getStoryId())
                        .appendQueryParameter("android_episode_Id", notification.getEpisodeId());
                Uri uri = counter.build();
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setFlags(268468224);
                Timber.d("showNotification(), uri: " + uri);
                PendingIntent pendingIntent;
                // API 23 and up passes the immutable flag; older versions pass none. Request code
                // 0 is shared, so PendingIntents differ only by their data URI.
                if (Build.VERSION.SDK_INT >= 23) {
                    pendingIntent = PendingIntent.getActivity(appContext, 0, intent, 67108864);
                    Intrinsics.checkNotNullExpressionValue(pendingIntent, "{\n            PendingInt\u2026FLAG_IMMUTABLE)\n        }");
                } else {
                    pendingIntent = PendingIntent.getActivity(appContext, 0, intent, 0);
                    Intrinsics.checkNotNullExpressionValue(pendingIntent, "{\n            PendingInt\u2026, 0, intent, 0)\n        }");
                }
                // On API 26 and up this channel must already exist or the notification is dropped.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "general_notifications");
                builder.setSmallIcon(com.veltelio.after11pm.R.drawable.ic_notification);
                String title = notification.getTitle();
                builder.setContentTitle(title);
                builder.setContentText(notification.getBody());
                builder.setPriority(0);
                builder.setContentIntent(pendingIntent);
                builder.setAutoCancel(true);

                String id = notification.getId();
                // The same id replaces the earlier notification; different ids can collide after
                // hashing.
                final int systemNotificationId = id.hashCode();
                Notification readyNotification = builder.build();
                NotificationManagerCompat.from(appContext).notify(systemNotificationId, readyNotification);

                result = Maybe.just(notification);
            }
        }
        return result;
    }

    public final LocalNotificationWorker worker;
    public final boolean isInitialStart;
    public final long delayMillis;
    public final String episodeId;

    public NotificationShowFunction(LocalNotificationWorker worker, boolean isInitialStart, long delayMillis, String episodeId) {
        this.worker = worker;
        this.isInitialStart = isInitialStart;
        this.delayMillis = delayMillis;
        this.episodeId = episodeId;
    }
}
