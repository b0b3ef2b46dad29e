/*
 * Holds the seven arguments of the phone call screen and rebuilds them from a navigation Bundle.
 * fromBundle reads the keys in declaration order and throws IllegalArgumentException at the first
 * key that is missing or that holds null for a non-null property. So the error names only the
 * first bad key. previewUrl is the one value allowed to be null, but its key must still be
 * present.
 */
package app.chat.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.after11pm.domain.model.episode.SubItem
import java.io.Serializable

data class PhoneCallFragmentArgs(
    val subItemType: SubItem.Type,
    val subItemId: String,
    val mediaUrl: String,
    val ringtonUrl: String,
    val previewUrl: String?,
    val callerName: String,
    val callerInfo: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneCallFragmentArgs {
            // The class loader is set before any read, so Parcelable or Serializable values such
            // as subItemType unpack with the app's classes.
            bundle.classLoader = PhoneCallFragmentArgs::class.java.classLoader
            val __subItemType: SubItem.Type?
            if (bundle.containsKey("subItemType")) {
                // Enums implement Serializable, so an enum Type passes this check; it tests the
                // declared type, not the stored value.
                if (!Parcelable::class.java.isAssignableFrom(SubItem.Type::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SubItem.Type::class.java)
                ) {
                    throw UnsupportedOperationException(SubItem.Type::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored value of another type makes this cast throw ClassCastException rather
                // than IllegalArgumentException.
                __subItemType = bundle.get("subItemType") as SubItem.Type?
                if (__subItemType == null) {
                    throw IllegalArgumentException("Argument \"subItemType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subItemType\" is missing and does not have an android:defaultValue")
            }
            val __subItemId: String
            if (bundle.containsKey("subItemId")) {
                // getString returns null for a stored null and for a non-string value under the
                // key, and both cases throw here.
                __subItemId = bundle.getString("subItemId") ?: throw IllegalArgumentException("Argument \"subItemId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"subItemId\" is missing and does not have an android:defaultValue")
            }
            val __mediaUrl: String
            if (bundle.containsKey("mediaUrl")) {
                __mediaUrl = bundle.getString("mediaUrl") ?: throw IllegalArgumentException("Argument \"mediaUrl\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"mediaUrl\" is missing and does not have an android:defaultValue")
            }
            val __ringtonUrl: String
            if (bundle.containsKey("ringtonUrl")) {
                __ringtonUrl = bundle.getString("ringtonUrl") ?: throw IllegalArgumentException("Argument \"ringtonUrl\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"ringtonUrl\" is missing and does not have an android:defaultValue")
            }
            val __previewUrl: String?
            if (bundle.containsKey("previewUrl")) {
                // No null check here: a key present with a null value gives a null previewUrl.
                __previewUrl = bundle.getString("previewUrl")
            } else {
                throw IllegalArgumentException("Required argument \"previewUrl\" is missing and does not have an android:defaultValue")
            }
            val __callerName: String
            // The caller name and info use snake_case keys, unlike the camelCase keys above, so
            // whatever writes the Bundle must use these exact names.
            if (bundle.containsKey("caller_name")) {
                __callerName = bundle.getString("caller_name") ?: throw IllegalArgumentException("Argument \"caller_name\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"caller_name\" is missing and does not have an android:defaultValue")
            }
            val __callerInfo: String
            if (bundle.containsKey("caller_info")) {
                __callerInfo = bundle.getString("caller_info") ?: throw IllegalArgumentException("Argument \"caller_info\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"caller_info\" is missing and does not have an android:defaultValue")
            }
            return PhoneCallFragmentArgs(
                subItemType = __subItemType,
                subItemId = __subItemId,
                mediaUrl = __mediaUrl,
                ringtonUrl = __ringtonUrl,
                previewUrl = __previewUrl,
                callerName = __callerName,
                callerInfo = __callerInfo
            )
        }
    }
}
