/*
 * Rebuilds the coming-soon screen's arguments from a Bundle, requiring a non-null storyId.
 */
package app.story.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class ComingSoonFragmentArgs(
        val storyId: String
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ComingSoonFragmentArgs {
            // The class loader is set before any read so the Bundle can unpack values with this
            // app's classes.
            bundle.classLoader = ComingSoonFragmentArgs::class.java.classLoader
            val __episodeArg : String?
            if (bundle.containsKey("storyId")) {
                __episodeArg = bundle.getString("storyId")
                if (__episodeArg == null) {
                    throw IllegalArgumentException("Argument \"storyId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storyId\" is missing and does not have an android:defaultValue")
            }
            return ComingSoonFragmentArgs(__episodeArg)
        }
    }
}
