// Stands in for the values the Remote Config service would serve: the config document a fetch
// activates (parameter name -> value, as the console holds them). A test may publish another value
// of a parameter, as an edit in the console would; a later fetch activates it.
package com.google.firebase.remoteconfig;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteConfigDocument {
    private static final Map<String, String> published = new LinkedHashMap<>();

    private RemoteConfigDocument() {
    }

    /** For tests only: the console's value of a parameter changes; the next fetch serves it. */
    public static synchronized void publish(String key, String value) {
        published.put(key, value);
    }

    /** For tests only: the document as given again, and nothing fetched yet in this process. */
    public static synchronized void restore() {
        published.clear();
        FirebaseRemoteConfig.forgetInstance();
    }

    static synchronized Map<String, String> values() {
        Map<String, String> values = given();
        values.putAll(published);
        return values;
    }

    private static Map<String, String> given() {
        Map<String, String> values = new LinkedHashMap<>();
        values.put("ANDROID_LOCAL_NOTIFICATIONS_CONFIG", """
                {"notFinishedEpisodePushDelay_1": 3600, "notFinishedEpisodePushDelay_2": 86400,
                 "notFinishedEpisodePushDelay_3": 259200, "notFinishedEpisodePushDelay_4": 604800,
                 "intervalBetweenNotifications": 21600}""");
        values.put("ANDROID_ADS_MONETIZATION", """
                {"numberOfMessagesBeforeAdDisplay": 20, "transitionScreenDuration": 3.0,
                 "transitionScreenEnabled": true, "messageAutoLoadingDuration": 1.5, "chatScreenAdType": 0,
                 "placements": {}}""");
        values.put("ANDROID_APP_CONFIGURATION", """
                {"showRateUsEachCompletedEpisode": 3}""");
        values.put("ANDROID_CONTENT_SKIP_SENSITIVE", "false");
        values.put("FTT_SUBSCRIPTION_IGNORE", "false");
        return values;
    }
}
