// Stands in for Firebase Remote Config (the service needs a Firebase project and keys). Values come
// from the defaults the app sets and, after fetchAndActivate, from RemoteConfigDocument in stubs/.
// A fetch error can be set with failNextFetch, as a network or server fault would end a real one.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Exception nextFetchError;

    public FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    static synchronized void forgetInstance() {
        instance = null;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    /** Makes the next fetch fail with the given error (as a fault of the network or the service would). */
    public void failNextFetch(Exception error) {
        nextFetchError = error;
    }

    public Task<Boolean> fetchAndActivate() {
        Exception error = nextFetchError;
        nextFetchError = null;
        if (error != null) {
            return Tasks.forException(error);
        }
        Map<String, String> fetched = RemoteConfigDocument.values();
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("on");
    }
}
