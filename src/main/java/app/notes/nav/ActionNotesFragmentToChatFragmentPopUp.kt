/*
 * Uses the same arguments, keys and Bundle layout as ActionNotesFragmentToChatFragment, but is
 * tied to the ..._pop_up action id instead.
 */
package app.notes.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import java.io.Serializable

data class ActionNotesFragmentToChatFragmentPopUp(
    val episodeItemId: String,
    val roomType: ChatRoomType,
    val episodeId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_notesFragment_to_chatFragment_pop_up

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("episodeItemId", this.episodeItemId)
            // This check runs on every read of arguments. Because the class of ChatRoomType never
            // changes, the same branch is taken each time.
            if (Parcelable::class.java.isAssignableFrom(ChatRoomType::class.java)) {
                result.putParcelable("roomType", this.roomType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChatRoomType::class.java)) {
                result.putSerializable("roomType", this.roomType as Serializable)
            } else {
                // Thrown only if ChatRoomType is neither Parcelable nor Serializable, so reading
                // arguments fails instead of leaving roomType out of the Bundle.
                throw UnsupportedOperationException(ChatRoomType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("episodeId", this.episodeId)
            return result
        }
}
