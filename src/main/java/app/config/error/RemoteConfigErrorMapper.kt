/*
 * Maps a Remote Config failure to a Pair of a code and a message: client errors give 1, server
 * errors 2, throttled fetches 3, and any other Throwable -1.
 */
package app.config.error

import app.bridge.BaseConverter
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException

class RemoteConfigErrorMapper : BaseConverter<Any, Any>() {

    override fun convertElement(from: Any): Any {
        // The cast throws ClassCastException when the input is not a Throwable.
        return with(from as Throwable) {
            // A null message becomes an empty string, so the second element is never null.
            when (this) {
                is FirebaseRemoteConfigClientException -> Pair(1, this.message ?: "")
                is FirebaseRemoteConfigServerException -> Pair(2, this.message ?: "")
                is FirebaseRemoteConfigFetchThrottledException -> Pair(3, this.message ?: "")
                else -> Pair(-1, "Unknown config loading error")
            }
        }
    }
}
