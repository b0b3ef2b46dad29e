/*
 * Describes the move from the chat screen to the video screen. Its only argument is the video URL,
 * stored under "videoUrl".
 */
package app.chat.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

class ChatToVideoAction(
    val videoUrl: String,
) : NavDirections {
    override val actionId: Int = R.id.action_chatFragment_to_videoFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("videoUrl", this.videoUrl)
            return result
        }

    override fun hashCode(): Int {
        // The URL is the only field, so the hash is just the URL's hash, and two actions are equal
        // exactly when their URLs are equal.
        return videoUrl.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ChatToVideoAction) return false

        if (videoUrl != other.videoUrl) return false
        return true
    }

    override fun toString(): String {
        return "ActionChatFragmentToVideoFragment(videoUrl=$videoUrl)"
    }
}
