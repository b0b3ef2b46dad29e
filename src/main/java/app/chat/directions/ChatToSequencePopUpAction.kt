/*
 * Carries the same two string arguments as ChatToSequenceAction and differs only in its action id,
 * action_chatFragment_to_sequenceFragment_pop_up. Nothing in this class sets any pop behaviour;
 * whatever that action does is tied to the id alone.
 */
package app.chat.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

class ChatToSequencePopUpAction(
        val episodeId: String,
        val episodeItemId: String
) : NavDirections {

    override val actionId: Int = R.id.action_chatFragment_to_sequenceFragment_pop_up

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("episodeId", this.episodeId)
            result.putString("episodeItemId", this.episodeItemId)
            return result
        }

    override fun hashCode(): Int {
        var result = episodeId.hashCode()
        result = 31 * result + episodeItemId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check is against this class only, so this action never equals a
        // ChatToSequenceAction, even when both hold the same ids and build identical bundles.
        if (other == null || other !is ChatToSequencePopUpAction) return false

        if (episodeId != other.episodeId) return false
        if (episodeItemId != other.episodeItemId) return false
        return true
    }

    override fun toString(): String {
        return "ActionChatFragmentToSequenceFragmentPopUp(episodeId=$episodeId, episodeItemId=$episodeItemId)"
    }
}
