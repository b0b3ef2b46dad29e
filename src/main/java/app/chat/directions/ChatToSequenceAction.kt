/*
 * Describes the move from the chat screen to the sequence screen, carrying an episode id and an
 * episode item id as string arguments, with equals, hashCode and toString built from those two
 * values.
 */
package app.chat.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

class ChatToSequenceAction(
        val episodeId: String,
        val episodeItemId: String
) : NavDirections {

    override val actionId: Int = R.id.action_chatFragment_to_sequenceFragment

    /**
     * A new Bundle is built on every read, so changing a returned bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("episodeId", this.episodeId)
            result.putString("episodeItemId", this.episodeItemId)
            return result
        }

    override fun hashCode(): Int {
        // With ids "a" and "b" the hash is 31 * "a".hashCode() + "b".hashCode(), so swapping the
        // two ids normally gives a different hash.
        var result = episodeId.hashCode()
        result = 31 * result + episodeItemId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ChatToSequenceAction) return false

        if (episodeId != other.episodeId) return false
        if (episodeItemId != other.episodeItemId) return false
        return true
    }

    override fun toString(): String {
        return "ActionChatFragmentToSequenceFragment(episodeId=$episodeId, episodeItemId=$episodeItemId)"
    }
}
