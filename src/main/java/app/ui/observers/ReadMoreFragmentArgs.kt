/*
 * Turns the read-more screen's navigation Bundle into a typed object holding its two required
 * strings, storyId and episodeTitle.
 */
package app.ui.observers

import android.os.Bundle

import androidx.navigation.NavArgs

data class ReadMoreFragmentArgs(
    val storyId: String,
    @JvmField
    val episodeTitle: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReadMoreFragmentArgs {
            // The class loader is set before any value is read, so the bundle can unpack values
            // with this app's classes.
            bundle.classLoader = ReadMoreFragmentArgs::class.java.classLoader
            // Each argument is checked twice: a missing key fails require with
            // IllegalArgumentException, and a key that is present but null fails the elvis throw,
            // so neither field can come back null.
            require(bundle.containsKey("storyId")) { "Required argument \"storyId\" is missing and does not have an android:defaultValue" }
            val storyId = bundle.getString("storyId") ?: throw IllegalArgumentException("Argument \"storyId\" is marked as non-null but was passed a null value.")
            require(bundle.containsKey("episodeTitle")) { "Required argument \"episodeTitle\" is missing and does not have an android:defaultValue" }
            val episodeTitle = bundle.getString("episodeTitle") ?: throw IllegalArgumentException("Argument \"episodeTitle\" is marked as non-null but was passed a null value.")
            return ReadMoreFragmentArgs(
                storyId = storyId,
                episodeTitle = episodeTitle
            )
        }
    }

}
