/*
 * Describes the navigation from the reading list to the chat screen with the same three arguments
 * and keys as the feed's chat action, so the chat screen reads them the same way from either
 * source. Only actionId differs; arguments builds a fresh Bundle on every read.
 */
package app.feed.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import java.io.Serializable

data class ActionReadingListFragmentToChatFragment(
        val episodeItemId: String,
        val roomType: ChatRoomType,
        val episodeId: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_readingListFragment_to_chatFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("episodeItemId", this.episodeItemId)
        // ChatRoomType is checked for Parcelable first, then Serializable; a type with neither
        // makes reading arguments throw UnsupportedOperationException.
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
