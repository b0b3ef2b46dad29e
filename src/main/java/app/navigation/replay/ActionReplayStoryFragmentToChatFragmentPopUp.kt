/*
 * Navigation action to the chat screen that packs an episode item id, a room type and an episode
 * id into a Bundle under fixed keys.
 */
package app.navigation.replay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import java.io.Serializable

data class ActionReplayStoryFragmentToChatFragmentPopUp(
    val episodeItemId: String,
    val roomType: ChatRoomType,
    val episodeId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_replayStoryFragment_to_chatFragment_pop_up

    override val arguments: Bundle
        get() {
            val result = Bundle()
                result.putString("episodeItemId", this.episodeItemId)
                // The room type is stored as Parcelable if its class implements that interface,
                // and otherwise as Serializable. A type implementing neither makes reading the
                // arguments throw, and a type implementing both is stored as Parcelable because
                // that check comes first.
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
