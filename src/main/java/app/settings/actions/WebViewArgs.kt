/*
 * Builds the web view destination's arguments from a navigation Bundle. fromBundle reads the url
 * and title strings and throws IllegalArgumentException when either key is absent or holds null.
 */
package app.settings.actions

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the web view destination: the page to load and the toolbar title. Both are required.
 */
data class WebViewArgs(
    val url: String,
    val title: String,
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewArgs {
            // The class loader is set before any key is read, so the Bundle unparcels its contents
            // with this app's classes.
            bundle.classLoader = WebViewArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                // A key that is present with a null value is rejected separately from a missing
                // key, so the message names the case. getString also returns null when the stored
                // value is not a String.
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return WebViewArgs(__url, __title)
        }
    }
}
