/*
 * Navigation action from the feed to the notes screen. Each read of arguments builds a fresh
 * Bundle with the episode id, episode item id and story title as strings, under keys the receiving
 * screen must read by the same names.
 */
package app.feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionFeedFragmentToNotesFragment(
        val episodeId: String,
        val episodeItemId: String,
        val storyTitle: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_feedFragment_to_notesFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("episodeId", this.episodeId)
        result.putString("episodeItemId", this.episodeItemId)
        result.putString("storyTitle", this.storyTitle)
        return result
    }
}
