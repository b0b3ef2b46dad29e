package image

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Glide load with a placeholder drawable resource; -1 means none (the chat title's avatar).
 */
fun ImageView.loadImage(url: String, placeholder: Int) {
    val request = Glide.with(this).load(url)
    (if (placeholder != -1) request.placeholder(placeholder) else request).into(this)
}

/**
 * The chat's observers load through ImageLoader under this name.
 */
fun ImageLoader.Companion.loadImage(imageView: ImageView, url: String) {
    imageView.loadImage(url)
}
