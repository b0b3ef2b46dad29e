/*
 * Reads the chat screen's three arguments back out of a Bundle. It rejects a bundle that lacks any
 * of them or holds null for any of them. Checks run in the order episodeItemId, roomType,
 * episodeId. The first failure throws IllegalArgumentException, so each call reports at most one
 * problem.
 */
package app.chat.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import java.io.Serializable

data class ChatFragmentArgs(
        val episodeItemId: String,
        val roomType: ChatRoomType,
        val episodeId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            // The class loader is set before any read so that an app-defined Parcelable or
            // Serializable room type can be rebuilt. This also changes the class loader of the
            // caller's bundle.
            bundle.classLoader = ChatFragmentArgs::class.java.classLoader
            // A missing key and a null value fail with different messages. A bundle without
            // episodeItemId fails here, while one mapping episodeItemId to null fails at the null
            // check below.
            val __episodeItemId: String? = when {
                bundle.containsKey("episodeItemId") -> {
                    bundle.getString("episodeItemId")
                }
                else -> throw IllegalArgumentException("Required argument \"episodeItemId\" is missing and does not have an android:defaultValue")
            }
            if (__episodeItemId == null) {
                throw IllegalArgumentException("Argument \"episodeItemId\" is marked as non-null but was passed a null value.")
            }
            val __roomType : ChatRoomType?
            if (bundle.containsKey("roomType")) {
                if (Parcelable::class.java.isAssignableFrom(ChatRoomType::class.java) || Serializable::class.java.isAssignableFrom(ChatRoomType::class.java)) {
                    // The nullable cast lets a stored null reach the explicit check below. A value
                    // of another type throws ClassCastException instead.
                    __roomType = bundle.get("roomType") as ChatRoomType?
                } else {
                    throw UnsupportedOperationException(ChatRoomType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__roomType == null) {
                    throw IllegalArgumentException("Argument \"roomType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomType\" is missing and does not have an android:defaultValue")
            }
            val __episodeId: String? = when {
                bundle.containsKey("episodeId") -> {
                    bundle.getString("episodeId")
                }
                else -> throw IllegalArgumentException("Required argument \"episodeId\" is missing and does not have an android:defaultValue")
            }
            if (__episodeId == null) {
                throw IllegalArgumentException("Argument \"episodeId\" is marked as non-null but was passed a null value.")
            }
            // The result holds only non-null values, including episodeId.
            return ChatFragmentArgs(__episodeItemId, __roomType, __episodeId)
        }
    }
}
