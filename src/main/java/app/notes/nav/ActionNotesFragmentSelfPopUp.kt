/*
 * Carries the same three arguments under the same keys as ActionNotesFragmentSelf. Only the action
 * id differs, so any other behaviour comes from how the NavController resolves that id in the
 * navigation graph.
 */
package app.notes.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionNotesFragmentSelfPopUp(
    val episodeId: String,
    val episodeItemId: String,
    val storyTitle: String,
) : NavDirections {
    override val actionId: Int = R.id.action_notesFragment_self_pop_up

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("episodeId", this.episodeId)
            result.putString("episodeItemId", this.episodeItemId)
            result.putString("storyTitle", this.storyTitle)
            return result
        }
}
