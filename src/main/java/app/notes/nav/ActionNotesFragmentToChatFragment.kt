/*
 * Describes the move from the notes screen to the chat screen. Each read of arguments packs an
 * item id, a room type and an episode id into a new Bundle.
 */
package app.notes.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import java.io.Serializable

data class ActionNotesFragmentToChatFragment(
    val episodeItemId: String,
    val roomType: ChatRoomType,
    val episodeId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_notesFragment_to_chatFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("episodeItemId", this.episodeItemId)
            // Picks the put method from the room type's class at run time, trying Parcelable first
            // and then Serializable. An enum type lands in the Serializable branch because every
            // Java enum implements Serializable.
            if (Parcelable::class.java.isAssignableFrom(ChatRoomType::class.java)) {
                result.putParcelable("roomType", this.roomType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChatRoomType::class.java)) {
                result.putSerializable("roomType", this.roomType as Serializable)
            } else {
                throw UnsupportedOperationException(ChatRoomType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("episodeId", this.episodeId)
            return result
        }
}
