/*
 * Kotlin extensions that start or cancel Glide loads on an ImageView, each tied by
 * Glide.with(this) to the screen that holds the view.
 */
package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import image.loadImage as loadImageWithOptions

/**
 * Glide loading for ImageViews; placeholder is a drawable resource, -1 for none.
 */
fun ImageView.loadUrl(url: String, placeholder: Int) {
    // A placeholder of -1 skips the placeholder call, so the view shows nothing until the image
    // arrives.
    val request = Glide.with(this).load(url)
    (if (placeholder != -1) request.placeholder(placeholder) else request).into(this)
}

fun ImageView.loadUrl(url: String, showPlaceholder: Boolean, isRounded: Boolean) =
    loadImageWithOptions(url, showPlaceholder = showPlaceholder, isRounded = isRounded)

fun ImageView.unload() {
    Glide.with(this).clear(this)
}

fun ImageView.loadImage(url: String) {
    Glide.with(this).load(url).into(this)
}
