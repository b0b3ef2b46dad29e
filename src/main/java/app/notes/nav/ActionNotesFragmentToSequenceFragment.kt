/*
 * Describes the move from the notes screen to the sequence screen. It carries only the episode id
 * and episode item id and passes no story title.
 */
package app.notes.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionNotesFragmentToSequenceFragment(
    val episodeId: String,
    val episodeItemId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_notesFragment_to_sequenceFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("episodeId", this.episodeId)
            result.putString("episodeItemId", this.episodeItemId)
            return result
        }
}
