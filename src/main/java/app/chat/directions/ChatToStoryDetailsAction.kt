/*
 * Describes the move from the chat screen to the story details screen with a story id, an optional
 * episode id and an EpisodeAction. The fields are set once, through either constructor, and read
 * by arguments, equals, hashCode and toString. The EpisodeAction is stored as a Parcelable or a
 * Serializable, depending on which interface its class implements.
 */
package app.chat.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction
import java.io.Serializable

class ChatToStoryDetailsAction : NavDirections {
    val storyId: String
    val episodeId: String?
    val episodeAction: EpisodeAction

    /**
     * The no-argument constructor delegates to the full one with an empty story id, no episode id
     * and EpisodeAction.None.
     */
    constructor() : this("", null, EpisodeAction.None)

    constructor(storyId: String, episodeId: String?, episodeAction: EpisodeAction) {
        this.storyId = storyId
        this.episodeId = episodeId
        this.episodeAction = episodeAction
    }

    override val actionId: Int = R.id.action_chatFragment_to_storyDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("storyId", this.storyId)
            // A null episodeId is stored as a null value under "episodeId", so the key is present
            // even when there is no episode.
            result.putString("episodeId", this.episodeId)
            // There is no else branch here, unlike the phone call action: if EpisodeAction
            // implemented neither interface, the "episodeAction" key would be left out and no
            // exception would be thrown.
            if (Parcelable::class.java.isAssignableFrom(EpisodeAction::class.java)) {
                result.putParcelable("episodeAction", this.episodeAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EpisodeAction::class.java)) {
                result.putSerializable("episodeAction", this.episodeAction as Serializable)
            }
            return result
        }

    override fun hashCode(): Int {
        var result = storyId.hashCode()
        // A null episodeId counts as 0, so an action with no episode still hashes without
        // throwing.
        result = 31 * result + (episodeId?.hashCode() ?: 0)
        result = 31 * result + episodeAction.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ChatToStoryDetailsAction) return false

        if (storyId != other.storyId) return false
        if (episodeId != other.episodeId) return false
        if (episodeAction != other.episodeAction) return false
        return true
    }

    override fun toString(): String {
        return "ActionChatFragmentToStoryDetailsFragment(storyId=$storyId, episodeId=$episodeId, episodeAction=$episodeAction)"
    }
}
