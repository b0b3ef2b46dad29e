/*
 * Navigation directions from the story group screen to story details. They carry a story id, an
 * optional episode id and an episode action as Bundle arguments. The bundle is rebuilt on each
 * read, and equality and hashing cover all three values.
 */
package app.feed.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction
import java.io.Serializable

class StoryGroupToDetailsAction(
    val storyId: String = "\"\"",
    val episodeId: String? = "null",
    val episodeAction: EpisodeAction = EpisodeAction.None
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_storyGroupFragment_to_storyDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("storyId", this.storyId)
            result.putString("episodeId", this.episodeId)
            // The episode action goes in as a Parcelable when its class implements that interface,
            // otherwise as a Serializable. If it implements neither, the key is left out of the
            // bundle.
            if (Parcelable::class.java.isAssignableFrom(EpisodeAction::class.java)) {
                result.putParcelable("episodeAction", this.episodeAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EpisodeAction::class.java)) {
                result.putSerializable("episodeAction", this.episodeAction as Serializable)
            }
            return result
        }

    override fun toString(): String =
        "ActionStoryGroupFragmentToStoryDetailsFragment(storyId=$storyId, episodeId=$episodeId, episodeAction=$episodeAction)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this.javaClass != other.javaClass) return false

        val otherAction = other as StoryGroupToDetailsAction

        if (storyId != otherAction.storyId) return false
        if (episodeId != otherAction.episodeId) return false
        if (episodeAction != otherAction.episodeAction) return false
        return true
    }

    override fun hashCode(): Int {
        var result = storyId.hashCode()
        // A null episodeId adds 0. For example, field hashes 1, null and 2 give (1*31+0)*31+2 =
        // 963.
        result = 31 * result + (episodeId?.hashCode() ?: 0)
        result = 31 * result + episodeAction.hashCode()
        return result
    }
}
