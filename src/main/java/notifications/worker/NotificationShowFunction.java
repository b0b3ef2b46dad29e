/*
 * Decides what to do with the pending local notifications handed to one worker run, using the
 * worker's config, clock, manager and app context. An empty list ends the run. On an initial
 * start, the notification picked from the list is only scheduled. Otherwise the code checks
 * whether the configured interval has passed since delayMillis. If it has not, the episode is
 * rescheduled for the remaining time. If it has, the picked notification is shown as a deep-link
 * notification, and the element at index 1 is scheduled when one exists. Only the shown path
 * returns a c_2 wrapping the notification; every other path returns pi.d_2.s.
 */
package notifications.worker;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import c0.p;
import androidx.core.app.NotificationManagerCompat;

import com.veltelio.after11pm.data.notifications.worker.LocalNotificationWorker;

import ei.l_2;

import functional.d_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pi.c_2;

import fl.a_2;

import sj.h_2;

public final class NotificationShowFunction implements d_2 {
    @Override
    public final Object apply(Object arg) {
        LocalNotificationWorker worker = this.worker;
        boolean isInitialStart = this.isInitialStart;
        long delayMillis = this.delayMillis;
        String episodeId = this.episodeId;
        h_2.f(worker, "this$0");
        h_2.f(episodeId, "$episodeId");
        List notifications = (List) arg;
        h_2.f(notifications, "notifications");
        a_2.a_3 r = a_2.a;
        r.a("available notifications: " + notifications);

        l_2 result;
        if (notifications.isEmpty()) {
            // An empty list returns before the config is read or anything is scheduled.
            return pi.d_2.s;
        }

        app.content.Config.LocalNotifications notificationConfig = worker.configProvider.get().localNotifications;
        episode.model.LocalNotification notification = (episode.model.LocalNotification) hj.l_2.J(notifications);
        if (isInitialStart) {
            r.a("initial start, schedule notification");
            worker.scheduleNotification(notification, notificationConfig);
            result = pi.d_2.s;
        } else {
            r.a("try to show notification");
            // A negative difference means the interval has not yet passed. For example, with an
            // interval of 3600 seconds, delayMillis 1000000 and a current time of 4000000, the
            // difference is 4000000 - (3600000 + 1000000) = -600000 ms.
            long timeDiff = worker.timeProvider.currentDate().getTime() - (TimeUnit.SECONDS.toMillis(notificationConfig.intervalBetweenNotifications) + delayMillis);
            if (timeDiff < 0) {
                r.a("delayDiff: " + timeDiff + ", reschedule notification");
                // The schedule call takes seconds, so the negative difference is made positive and
                // converted. Continuing the example, -600000 ms becomes a delay of 600 seconds.
                // Sub-second remainders are truncated, so -1500 ms becomes 1 second.
                worker.localNotificationsManager.schedule(episodeId, TimeUnit.MILLISECONDS.toSeconds(Math.abs(timeDiff)));
                result = pi.d_2.s;
            } else {
                // This size guard makes get(1) safe. With a single element, nothing further is
                // scheduled.
                if (notifications.size() > 1) {
                    r.a("schedule next notification");
                    episode.model.LocalNotification nextNotification = (episode.model.LocalNotification) notifications.get(1);
                    worker.scheduleNotification(nextNotification, notificationConfig);
                }
                Context appContext = worker.appContext;
                r.a("showNotification()");
                // The URI carries the notification's storyId and episodeId as query parameters. It
                // becomes the data of the VIEW intent built below.
                Uri.Builder counter = new Uri.Builder().scheme("after11pm").authority("push")
                        .appendQueryParameter("android_story_Id", notification.storyId)
                        .appendQueryParameter("android_episode_Id", notification.episodeId);
                Uri uri = counter.build();
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setFlags(268468224);
                r.a("showNotification(), uri: " + uri);
                PendingIntent pendingIntent;
                // The flags argument depends on the SDK level: a non-zero value from API 23 upward
                // and 0 below it. Both branches use request code 0.
                if (Build.VERSION.SDK_INT >= 23) {
                    pendingIntent = PendingIntent.getActivity(appContext, 0, intent, 67108864);
                    h_2.e(pendingIntent, "{\n            PendingInt\u2026FLAG_IMMUTABLE)\n        }");
                } else {
                    pendingIntent = PendingIntent.getActivity(appContext, 0, intent, 0);
                    h_2.e(pendingIntent, "{\n            PendingInt\u2026, 0, intent, 0)\n        }");
                }
                // Every notification is posted to the same "general_notifications" channel id.
                p builder = new p(appContext, "general_notifications");
                builder.setSmallIcon(com.veltelio.after11pm.R.drawable.ic_notification);
                String title = notification.title;
                builder.e(title);
                builder.d(notification.body);
                builder.setPriority(0);
                builder.setContentIntent(pendingIntent);
                builder.c(true);

                String id = notification.getId();
                // The id string's hashCode is the system notification id. Showing a notification
                // with the same id string again yields the same number, so the system replaces the
                // earlier one instead of adding a second.
                final int systemNotificationId = id.hashCode();
                Notification readyNotification = builder.a();
                NotificationManagerCompat.from(appContext).notify(systemNotificationId, readyNotification);

                result = new c_2<>(notification);
            }
        }
        return result;
    }

    /**
     * These values are captured at construction and read back into locals at the start of apply.
     */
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
