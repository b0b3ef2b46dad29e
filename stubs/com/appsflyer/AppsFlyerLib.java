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

    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> event = new LinkedHashMap<>(eventValues);
        event.put("event_name", eventName);
        loggedEvents.add(event);
    }

    public synchronized AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        return this;
    }

    /** With no attribution servers here, every install is reported as organic, with no campaign. */
    public void start(Context context) {
        AppsFlyerConversionListener listener;
        synchronized (this) {
            listener = conversionListener;
        }
        if (listener != null) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("af_status", "Organic");
            listener.onConversionDataSuccess(data);
        }
    }
}
