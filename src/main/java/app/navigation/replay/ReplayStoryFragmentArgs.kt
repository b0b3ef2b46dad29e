/*
 * Arguments for the replay story screen, rebuilt from a Bundle with a required episode id and an
 * optional cover URL.
 */
package app.navigation.replay

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReplayStoryFragmentArgs(
    @JvmField
    val episodeId: String,
    val coverUrl: String? = "null",
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReplayStoryFragmentArgs {
            bundle.classLoader = ReplayStoryFragmentArgs::class.java.classLoader
            // An absent key yields the literal string "null", while a key that is present with a
            // null value yields a real null.
            val coverUrl: String? =
                if (bundle.containsKey("coverUrl")) {
                    bundle.getString("coverUrl")
                } else {
                    "null"
                }
            val episodeId: String?
            if (bundle.containsKey("episodeId")) {
                // A present-but-null id and a missing key both throw IllegalArgumentException,
                // with different messages.
                episodeId = bundle.getString("episodeId")
                if (episodeId == null) {
                    throw IllegalArgumentException("Argument \"episodeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"episodeId\" is missing and does not have an android:defaultValue")
            }
            return ReplayStoryFragmentArgs(episodeId, coverUrl)
        }

    }
}
