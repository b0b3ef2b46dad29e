package image

import android.widget.ImageView

/**
 * Module of the root component: AppProviderFactory builds the app's Moshi from it.
 */
class ImageLoader {
    companion object {
        /**
         * The screens' observers load a cover or background URL into an image view through this.
         */
        @JvmStatic
        fun load(imageView: ImageView, url: String) {
            imageView.loadImage(url)
        }
    }
}
