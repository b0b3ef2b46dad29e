// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which needs a
// Firebase project and Google Play services. Written from the app's one call: the feed asks for
// a pending deferred deep link when it starts. Without the service there never is one, so the
// task succeeds with no link data, as the real client does when no link is pending.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks() {
        @Override
        public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
            return Tasks.forResult(null);
        }
    };

    public static synchronized FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public abstract Task<PendingDynamicLinkData> getDynamicLink(Intent intent);
}
