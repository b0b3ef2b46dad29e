/*
 * Packs the data for the story-details-to-chat navigation action into a Bundle, keyed by property
 * name, alongside that action's ID.
 */
package app.story.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import java.io.Serializable

data class ActionStoryDetailsFragmentToChatFragment(
        val episodeItemId: String,
        val roomType: ChatRoomType,
        val episodeId: String
) : NavDirections {
    override val actionId: Int = R.id.action_storyDetailsFragment_to_chatFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            // A new Bundle is built on each read of arguments, so changes to one result never
            // reach the next.
            val result = Bundle()
            result.putString("episodeItemId", this.episodeItemId)
            // The put method is chosen by ChatRoomType's class, not by the value; an enum class
            // implements Serializable and so takes the second branch.
            if (Parcelable::class.java.isAssignableFrom(ChatRoomType::class.java)) {
                result.putParcelable("roomType", this.roomType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChatRoomType::class.java)) {
                result.putSerializable("roomType", this.roomType as Serializable)
            } else {
                // Thrown on every read if the type is neither, as no other put method is tried.
                throw UnsupportedOperationException(ChatRoomType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("episodeId", this.episodeId)
            return result
        }
}
