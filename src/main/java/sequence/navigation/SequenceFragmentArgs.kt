/*
 * Rebuilds the sequence fragment's two required string arguments from a Bundle, reading the keys
 * that the self-navigation direction classes write. fromBundle throws IllegalArgumentException
 * rather than returning partial arguments.
 */
package sequence.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class SequenceFragmentArgs(
    val episodeId: String,
    val episodeItemId: String,
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SequenceFragmentArgs {
            // Assigned before any read, so the Bundle unpacks with this class's loader.
            bundle.classLoader = SequenceFragmentArgs::class.java.classLoader
            val __episodeId : String?
            if (bundle.containsKey("episodeId")) {
                __episodeId = bundle.getString("episodeId")
                if (__episodeId == null) {
                    throw IllegalArgumentException("Argument \"episodeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"episodeId\" is missing and does not have an android:defaultValue")
            }
            // Checked only after episodeId succeeds, so when both keys are absent the error names
            // episodeId.
            val __episodeItemId : String?
            if (bundle.containsKey("episodeItemId")) {
                __episodeItemId = bundle.getString("episodeItemId")
                if (__episodeItemId == null) {
                    throw IllegalArgumentException("Argument \"episodeItemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"episodeItemId\" is missing and does not have an android:defaultValue")
            }
            return SequenceFragmentArgs(__episodeId, __episodeItemId)
        }
    }
}
