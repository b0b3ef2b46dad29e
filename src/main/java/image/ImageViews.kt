/*
 * Kotlin extensions that start, shape or cancel a Glide load into the receiving ImageView, each
 * scoped through Glide.with(this).
 */
package image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

private const val CORNER_RADIUS = 24

/**
 * Glide loading for ImageViews; placeholder is a drawable resource, -1 for none.
 */
fun ImageView.loadImage(url: String, showPlaceholder: Boolean = false, isRounded: Boolean = false) {
    var request = Glide.with(this).load(url)
    // With showPlaceholder set, the platform's dark grey colour shows until the image arrives.
    if (showPlaceholder) request = request.placeholder(android.R.color.darker_gray)
    // RoundedCorners takes its radius in pixels, so 24 does not scale with screen density.
    if (isRounded) request = request.transform(RoundedCorners(CORNER_RADIUS))
    request.into(this)
}

fun ImageView.loadImageCircularCrop(url: String, placeholder: Int) {
    // A placeholder of -1 sets none; any other value is passed as a drawable resource id.
    val request = Glide.with(this).load(url).transform(CircleCrop())
    (if (placeholder != -1) request.placeholder(placeholder) else request).into(this)
}

fun ImageView.unloadImage() {
    // Cancels any pending load for this view and releases its resource.
    Glide.with(this).clear(this)
}

fun ImageView.applyImage(url: String) {
    Glide.with(this).load(url).into(this)
}
