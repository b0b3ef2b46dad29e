/*
 * Rebuilds the notes screen's three string arguments from a Bundle. It reverses the arguments
 * getters in ActionNotesFragmentSelf and ActionNotesFragmentSelfPopUp, which write the same keys.
 */
package app.notes.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class NotesFragmentArgs(
    val episodeId: String,
    val episodeItemId: String,
    val storyTitle: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotesFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = NotesFragmentArgs::class.java.classLoader
            val __episodeId : String?
            if (bundle.containsKey("episodeId")) {
                __episodeId = bundle.getString("episodeId")
                if (__episodeId == null) {
                    throw IllegalArgumentException("Argument \"episodeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"episodeId\" is missing and does not have an android:defaultValue")
            }
            val __episodeItemId : String?
            if (bundle.containsKey("episodeItemId")) {
                __episodeItemId = bundle.getString("episodeItemId")
                if (__episodeItemId == null) {
                    throw IllegalArgumentException("Argument \"episodeItemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"episodeItemId\" is missing and does not have an android:defaultValue")
            }
            val __storyTitle : String?
            if (bundle.containsKey("storyTitle")) {
                __storyTitle = bundle.getString("storyTitle")
                if (__storyTitle == null) {
                    throw IllegalArgumentException("Argument \"storyTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storyTitle\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three keys held non-null values, which lets the nullable
            // locals pass as String.
            return NotesFragmentArgs(__episodeId, __episodeItemId, __storyTitle)
        }
    }
}
