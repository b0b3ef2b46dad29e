// Stands in for Glide's com.bumptech.glide.request.RequestListener under the name and shape the
// sources give it: onResourceReady hands the resource on to onSuccess and onLoadFailed hands on to
// onFailure; both return false, so Glide still puts the result into its target.
package app.request

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

interface ResultListener<R : Any> : RequestListener<R> {

    fun onSuccess(resource: R)

    fun onFailure()

    override fun onResourceReady(
        resource: R,
        model: Any,
        target: Target<R>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onSuccess(resource)
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<R>,
        isFirstResource: Boolean
    ): Boolean {
        onFailure()
        return false
    }
}
