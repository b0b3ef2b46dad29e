package images

import android.widget.ImageView
import image.loadImage

/**
 * Glide loading with a placeholder while the image loads.
 */
fun ImageView.loadImageWithOptions(url: String, showPlaceholder: Boolean) = loadImage(url, showPlaceholder = showPlaceholder)

fun ImageView.loadImage(url: String) = loadImage(url, showPlaceholder = false)
