package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads story covers and banners into image views with Glide.
 */
object ImageLoader {

    fun load(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }

    fun clear(imageView: ImageView) {
        Glide.with(imageView).clear(imageView)
    }

}
