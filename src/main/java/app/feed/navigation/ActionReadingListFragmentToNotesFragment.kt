/*
 * Navigation action from the reading list to the notes screen, writing episode id, episode item id
 * and story title into a new Bundle on each read, with the same keys as the feed's notes action.
 */
package app.feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionReadingListFragmentToNotesFragment(
    val episodeId: String,
    val episodeItemId: String,
    val storyTitle: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_readingListFragment_to_notesFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("episodeId", this.episodeId)
        result.putString("episodeItemId", this.episodeItemId)
        result.putString("storyTitle", this.storyTitle)
        return result
    }
}
