/*
 * Matches ActionNotesFragmentToSequenceFragment, with the same two string arguments and keys. Only
 * the action id, ..._pop_up, differs.
 */
package app.notes.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionNotesFragmentToSequenceFragmentPopUp(
    val episodeId: String,
    val episodeItemId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_notesFragment_to_sequenceFragment_pop_up

    /**
     * Each read builds a new Bundle, so changing it does not affect this object.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("episodeId", this.episodeId)
            result.putString("episodeItemId", this.episodeItemId)
            return result
        }
}
