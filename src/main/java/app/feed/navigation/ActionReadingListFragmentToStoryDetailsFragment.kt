/*
 * Navigation action from the reading list to story details, matching the feed's details action in
 * fields and keys but with its own actionId.
 */
package app.feed.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction
import java.io.Serializable

data class ActionReadingListFragmentToStoryDetailsFragment(
        val storyId: String,
        val episodeId: String?,
        val episodeAction: EpisodeAction
) : NavDirections {
    /**
     * The no-argument constructor sets both string fields to fixed literals and the action to
     * EpisodeAction.None.
     */
    constructor() : this("\"\"", "null", EpisodeAction.None)

    override val actionId: Int get() = R.id.action_readingListFragment_to_storyDetailsFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("storyId", this.storyId)
        // episodeId may be null here, and putString then stores that null under the key.
        result.putString("episodeId", this.episodeId)
        // When EpisodeAction implements neither Parcelable nor Serializable, the episodeAction key
        // is simply left out.
        if (Parcelable::class.java.isAssignableFrom(EpisodeAction::class.java)) {
            result.putParcelable("episodeAction", this.episodeAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EpisodeAction::class.java)) {
            result.putSerializable("episodeAction", this.episodeAction as Serializable)
        }
        return result
    }
}
