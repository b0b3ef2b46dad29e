/*
 * Rebuilds the image viewer screen's single argument, a non-null image URL, from the Bundle it
 * received. fromBundle is the only way in from a bundle, and it rejects a bundle that cannot
 * produce a usable URL.
 */
package app.chat.directions

import android.os.Bundle
import androidx.navigation.NavArgs

class ImageViewerArgs(
    val imageUrl: String,
) : NavArgs {

    override fun hashCode(): Int {
        return imageUrl.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ImageViewerArgs) return false

        if (imageUrl != other.imageUrl) return false
        return true
    }

    override fun toString(): String {
        return "ImageViewerFragmentArgs(imageUrl=$imageUrl)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageViewerArgs {
            // Sets this class's loader on the bundle before any values are read from it.
            bundle.setClassLoader(ImageViewerArgs::class.java.classLoader)
            val __imageUrl : String?
            if (bundle.containsKey("imageUrl")) {
                __imageUrl = bundle.getString("imageUrl")
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            return ImageViewerArgs(__imageUrl)
        }
    }
}
