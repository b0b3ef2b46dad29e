// Stands in for the Amplitude SDK (needs an account key and its servers). Keeps each logged event
// in memory, per instance, so the app's side can be observed.
package com.amplitude.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Amplitude {
    private static final Map<String, Amplitude> INSTANCES = new HashMap<>();

    public final List<Map<String, String>> loggedEvents = new ArrayList<>();
    public String apiKey;

    public static synchronized Amplitude getInstance(String instanceName) {
        return INSTANCES.computeIfAbsent(instanceName, name -> new Amplitude());
    }

    public Amplitude initialize(Context context, String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public synchronized void logEvent(String eventType, Map<String, String> eventProperties) {
        Map<String, String> event = new LinkedHashMap<>(eventProperties);
        event.put("event_type", eventType);
        loggedEvents.add(event);
    }
}
