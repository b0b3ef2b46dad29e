// Stands in for the values the Remote Config service would serve: the config document a fetch
// activates (parameter name -> value, as the console holds them).
package com.google.firebase.remoteconfig;

import java.util.LinkedHashMap;
import java.util.Map;

final class RemoteConfigDocument {
    private RemoteConfigDocument() {
    }

    static Map<String, String> values() {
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
