/*
 * Describes the navigation from the feed screen to the chat screen, carrying an episode item id, a
 * chat room type and an episode id. The navigation component reads actionId to find the
 * destination and arguments to get the Bundle it passes along, which the getter builds anew on
 * each read.
 */
package app.feed.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import java.io.Serializable

data class ActionFeedFragmentToChatFragment(
        val episodeItemId: String,
        val roomType: ChatRoomType,
        val episodeId: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_feedFragment_to_chatFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("episodeItemId", this.episodeItemId)
        // The room type goes in as Parcelable if its class implements that, else as Serializable;
        // otherwise reading arguments throws rather than leaving the value out.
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
