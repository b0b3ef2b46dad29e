// Stands in for the AppsFlyer SDK (needs a developer key and its servers). Keeps each logged event
// in memory so the app's side can be observed.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public final List<Map<String, Object>> loggedEvents = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> event = new LinkedHashMap<>(eventValues);
        event.put("event_name", eventName);
        loggedEvents.add(event);
    }
}
