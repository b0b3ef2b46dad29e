/*
 * Holds the video screen's single argument and rebuilds it from a navigation Bundle; fromBundle
 * throws IllegalArgumentException when the videoUrl key is missing or holds no string.
 */
package app.chat.directions

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoFragmentArgs(
    val videoUrl: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoFragmentArgs {
            bundle.classLoader = VideoFragmentArgs::class.java.classLoader
            val __videoUrl: String
            if (bundle.containsKey("videoUrl")) {
                // A stored null and a non-string value both read as null here.
                __videoUrl = bundle.getString("videoUrl")
                    ?: throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            return VideoFragmentArgs(__videoUrl)
        }
    }
}
