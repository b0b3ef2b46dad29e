// Stands in for the minified name the sources give AndroidX's NotificationCompat.Builder
// (androidx.core.app.NotificationCompat.Builder): e/d set the content title/text, c sets auto-cancel, a() builds.
package c0;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class p extends NotificationCompat.Builder {
    public p(Context context, String channelId) {
        super(context, channelId);
    }

    public NotificationCompat.Builder e(CharSequence title) {
        return setContentTitle(title);
    }

    public NotificationCompat.Builder d(CharSequence text) {
        return setContentText(text);
    }

    public NotificationCompat.Builder c(boolean autoCancel) {
        return setAutoCancel(autoCancel);
    }

    public Notification a() {
        return build();
    }
}
