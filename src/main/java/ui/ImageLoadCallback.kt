/*
 * Reduces a drawable ResultListener to one optional callback: true on success, false on failure,
 * discarding the loaded drawable.
 */
package ui

import android.graphics.drawable.Drawable
import app.request.ResultListener

class ImageLoadCallback(private val resultCallback: ((Boolean) -> Unit)?) : ResultListener<Drawable> {

    override fun onSuccess(resource: Drawable) {
        resultCallback?.invoke(true)
    }

    override fun onFailure() {
        resultCallback?.invoke(false)
    }
}
