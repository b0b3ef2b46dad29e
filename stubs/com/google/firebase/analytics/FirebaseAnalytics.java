// Stands in for Firebase Analytics (needs a Firebase project). Keeps each logged event in memory so
// the app's side can be observed.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public final List<String> loggedNames = new ArrayList<>();
    public final List<Bundle> loggedParams = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void logEvent(String name, Bundle params) {
        loggedNames.add(name);
        loggedParams.add(params);
    }
}
