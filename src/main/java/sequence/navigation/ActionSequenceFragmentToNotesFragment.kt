/*
 * Builds navigation from the sequence fragment to the notes fragment, carrying an episode id, an
 * episode item id and a story title as three Bundle strings that are created anew on each read.
 */
package sequence.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionSequenceFragmentToNotesFragment(
    val episodeId: String,
    val episodeItemId: String,
    val storyTitle: String,
) : NavDirections {
    override val actionId: Int = R.id.action_sequenceFragment_to_notesFragment
    override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("episodeId", this.episodeId)
                result.putString("episodeItemId", this.episodeItemId)
                result.putString("storyTitle", this.storyTitle)
                return result
            }
}
