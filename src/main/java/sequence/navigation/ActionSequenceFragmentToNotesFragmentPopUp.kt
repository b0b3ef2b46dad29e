/*
 * Pop-up twin of ActionSequenceFragmentToNotesFragment: it has the same three string arguments and
 * keys and differs only in the action id it reports, so callers choose the variant by the class
 * they construct.
 */
package sequence.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionSequenceFragmentToNotesFragmentPopUp(
    val episodeId: String,
    val episodeItemId: String,
    val storyTitle: String,
) : NavDirections {
    override val actionId: Int = R.id.action_sequenceFragment_to_notesFragment_pop_up
    override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("episodeId", this.episodeId)
                result.putString("episodeItemId", this.episodeItemId)
                result.putString("storyTitle", this.storyTitle)
                return result
            }
}
