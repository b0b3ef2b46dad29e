/*
 * Builds navigation from the sequence fragment to the chat fragment, packing an episode item id, a
 * chat room type and an episode id into a new Bundle each time arguments is read. The room type is
 * stored as Parcelable or as Serializable, depending on which interface ChatRoomType implements.
 */
package sequence.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import java.io.Serializable

data class ActionSequenceFragmentToChatFragment(
    val episodeItemId: String,
    val roomType: ChatRoomType,
    val episodeId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_sequenceFragment_to_chatFragment
    override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("episodeItemId", this.episodeItemId)
                // The test is on the declared class, so every call takes the same branch.
                // Parcelable wins when both apply, and a Kotlin enum class, being Serializable,
                // takes the second branch.
                if (Parcelable::class.java.isAssignableFrom(ChatRoomType::class.java)) {
                    result.putParcelable("roomType", this.roomType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatRoomType::class.java)) {
                    result.putSerializable("roomType", this.roomType as Serializable)
                } else {
                    // Reached only if ChatRoomType implements neither interface, and then every
                    // read of arguments fails.
                    throw UnsupportedOperationException(ChatRoomType::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("episodeId", this.episodeId)
                return result
            }
}
