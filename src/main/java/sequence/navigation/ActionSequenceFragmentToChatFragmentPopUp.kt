/*
 * Same payload and Bundle layout as ActionSequenceFragmentToChatFragment, but tied to the pop-up
 * variant of the chat action id. Reading arguments writes episodeItemId, roomType and episodeId,
 * in that order, into a fresh Bundle.
 */
package sequence.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import java.io.Serializable

data class ActionSequenceFragmentToChatFragmentPopUp(
    val episodeItemId: String,
    val roomType: ChatRoomType,
    val episodeId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_sequenceFragment_to_chatFragment_pop_up
    override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("episodeItemId", this.episodeItemId)
                // Parcelable is tried before Serializable, as in the non-pop-up class, so both
                // directions store roomType under the same key in the same form.
                if (Parcelable::class.java.isAssignableFrom(ChatRoomType::class.java)) {
                    result.putParcelable("roomType", this.roomType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatRoomType::class.java)) {
                    result.putSerializable("roomType", this.roomType as Serializable)
                } else {
                    throw UnsupportedOperationException(ChatRoomType::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("episodeId", this.episodeId)
                return result
            }
}
