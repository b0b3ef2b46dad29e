// Stands in for Firebase Remote Config's base exception (the SDK needs a Firebase project and keys).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
