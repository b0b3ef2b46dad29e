/*
 * Carries three strings for the story-details-to-notes navigation action and writes them into a
 * fresh Bundle, under keys matching the property names, each time arguments is read.
 */
package app.story.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionStoryDetailsFragmentToNotesFragment(
        val episodeId: String,
        val episodeItemId: String,
        val storyTitle: String,
) : NavDirections {
    override val actionId: Int = R.id.action_storyDetailsFragment_to_notesFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("episodeId", this.episodeId)
            result.putString("episodeItemId", this.episodeItemId)
            result.putString("storyTitle", this.storyTitle)
            return result
        }
}
