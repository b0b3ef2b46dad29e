/*
 * Opens the image viewer for each emitted asset. The value must be a non-null AssetUrl, or the
 * cast throws.
 */
package app.chat.directions

import androidx.lifecycle.Observer
import app.model.value.AssetUrl
import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment

class ChatImageObserver<T>(private val fragment: ChatFragment) : Observer<T?> {
    override fun onChanged(asset: T?) {
        fragment.navigateByAction(ActionChatFragmentToImageViewerFragment((asset as AssetUrl).value))
    }
}
