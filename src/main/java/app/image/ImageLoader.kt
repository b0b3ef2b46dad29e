package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import image.loadImage

/**
 * Loads story covers, banners, chat images and avatars into image views with Glide;
 * placeholder is a drawable resource, -1 for none.
 */
object ImageLoader {

    @JvmStatic
    fun load(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /**
     * Views are also cleared after their activity is gone (a detached feed list drops its adapter
     * a moment later), where Glide refuses the activity's requests: the application's request
     * manager clears a load whichever manager started it.
     */
    fun clear(imageView: ImageView) {
        Glide.with(imageView.context.applicationContext).clear(imageView)
    }

    fun loadUrl(view: ImageView, url: String, placeholder: Int) = view.loadUrl(url, placeholder)

    fun loadAsset(view: ImageView, path: String, noCornerCrop: Boolean, withPlaceholder: Boolean) =
        view.loadImage(path, showPlaceholder = withPlaceholder, isRounded = !noCornerCrop)
}
