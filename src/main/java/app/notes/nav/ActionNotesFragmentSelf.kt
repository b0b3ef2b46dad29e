/*
 * Describes a navigation from the notes screen back to itself. Its three strings go into a Bundle
 * under the same keys that NotesFragmentArgs.fromBundle reads.
 */
package app.notes.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionNotesFragmentSelf(
    val episodeId: String,
    val episodeItemId: String,
    val storyTitle: String,
) : NavDirections {
    override val actionId: Int = R.id.action_notesFragment_self

    /**
     * Builds a fresh Bundle on every read.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("episodeId", this.episodeId)
            result.putString("episodeItemId", this.episodeItemId)
            result.putString("storyTitle", this.storyTitle)
            return result
        }
}
