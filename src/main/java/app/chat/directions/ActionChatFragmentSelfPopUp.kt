/*
 * Describes the pop-up variant of the chat screen's navigation to itself. It carries the same
 * three values as ActionChatFragmentSelf under the same keys, and each read of arguments builds a
 * new Bundle.
 */
package app.chat.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import java.io.Serializable

data class ActionChatFragmentSelfPopUp(
        val episodeItemId: String,
        val roomType: ChatRoomType,
        val episodeId: String?,
) : NavDirections {

    override val actionId: Int = R.id.action_chatFragment_self_pop_up


    override val arguments: Bundle
        get() {
            val __outBundle = Bundle()
            __outBundle.putString("episodeItemId", this.episodeItemId)
            // The branch depends only on the class. A type that is both Parcelable and
            // Serializable is stored as Parcelable, and an enum is stored as Serializable.
            if (Parcelable::class.java.isAssignableFrom(ChatRoomType::class.java)) {
                __outBundle.putParcelable("roomType", this.roomType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChatRoomType::class.java)) {
                __outBundle.putSerializable("roomType", this.roomType as Serializable)
            } else {
                throw UnsupportedOperationException(ChatRoomType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null episodeId leaves the key present with a null value.
            __outBundle.putString("episodeId", this.episodeId)
            return __outBundle
        }
}
