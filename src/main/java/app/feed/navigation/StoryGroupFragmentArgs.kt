/*
 * Reads the story group screen's arguments back out of a Bundle, using the same "groupId" and
 * "groupTitle" keys that ActionFeedFragmentToStoryGroupFragment writes.
 */
package app.feed.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoryGroupFragmentArgs(
    val groupId: String = "\"\"",
    val groupTitle: String = "\"\""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoryGroupFragmentArgs {
            // The class loader is set before any reads, so values in the Bundle are unpacked with
            // this class's loader.
            bundle.setClassLoader(StoryGroupFragmentArgs::class.java.classLoader)
            val __groupId : String
            // A missing key falls back to the default literal, but a key that is present with a
            // null value throws IllegalArgumentException, since both fields are non-null.
            if (bundle.containsKey("groupId")) {
                __groupId = bundle.getString("groupId") ?:
                        throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
            } else {
                __groupId = "\"\""
            }
            val __groupTitle : String
            if (bundle.containsKey("groupTitle")) {
                __groupTitle = bundle.getString("groupTitle") ?:
                        throw IllegalArgumentException("Argument \"groupTitle\" is marked as non-null but was passed a null value.")
            } else {
                __groupTitle = "\"\""
            }
            return StoryGroupFragmentArgs(__groupId, __groupTitle)
        }
    }
}
