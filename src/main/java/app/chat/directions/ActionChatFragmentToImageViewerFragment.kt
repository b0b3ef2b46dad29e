/*
 * Describes the navigation from the chat screen to the image viewer. Its only argument is the
 * image URL, stored under the key imageUrl in a new Bundle on each read.
 */
package app.chat.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionChatFragmentToImageViewerFragment(
        val imageUrl: String,
) : NavDirections {

    override val actionId: Int = R.id.action_chatFragment_to_imageViewerFragment


    override val arguments: Bundle
        get() {
            val __outBundle = Bundle()
            __outBundle.putString("imageUrl", this.imageUrl)
            return __outBundle
        }
}
