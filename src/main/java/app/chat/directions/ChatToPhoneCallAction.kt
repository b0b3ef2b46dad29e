/*
 * Packs the arguments for moving from the chat screen to the phone call screen into a navigation
 * Bundle, under the key names the destination reads. The sub-item type goes in as a Parcelable or
 * a Serializable, depending on which of these interfaces SubItem.Type implements; that check runs
 * each time arguments is read. The six string fields are stored as plain strings. Equality and
 * hashing use all seven fields, so two actions built from the same values compare equal.
 */
package app.chat.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.SubItem
import java.io.Serializable

class ChatToPhoneCallAction(
    val subItemType: SubItem.Type,
    val subItemId: String,
    val mediaUrl: String,
    val ringtonUrl: String,
    val previewUrl: String?,
    val callerName: String,
    val callerInfo: String,
) : NavDirections {
    override val actionId: Int = R.id.action_chatFragment_to_phoneCallFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check looks at the class, not the value, so every instance takes the same
            // branch; if the type implements neither interface, reading arguments throws instead
            // of returning a bundle without the type.
            if (Parcelable::class.java.isAssignableFrom(SubItem.Type::class.java)) {
                result.putParcelable("subItemType", subItemType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SubItem.Type::class.java)) {
                result.putSerializable("subItemType", subItemType as Serializable)
            } else {
                throw UnsupportedOperationException(
                        SubItem.Type::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("subItemId", this.subItemId)
            result.putString("mediaUrl", this.mediaUrl)
            result.putString("ringtonUrl", this.ringtonUrl)
            // previewUrl may be null, and putString then stores null under the key rather than
            // leaving the key out.
            result.putString("previewUrl", this.previewUrl)
            // These two keys are snake_case while the others are camelCase, so the receiving side
            // must read exactly "caller_name" and "caller_info".
            result.putString("caller_name", this.callerName)
            result.putString("caller_info", this.callerInfo)
            return result
        }

    /**
     * Folds the fields in declaration order with a multiplier of 31; a null previewUrl counts as
     * 0, so hashing never throws.
     */
    override fun hashCode(): Int {
        var result = subItemType.hashCode()
        result = 31 * result + subItemId.hashCode()
        result = 31 * result + mediaUrl.hashCode()
        result = 31 * result + ringtonUrl.hashCode()
        result = 31 * result + (previewUrl?.hashCode() ?: 0)
        result = 31 * result + callerName.hashCode()
        result = 31 * result + callerInfo.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ChatToPhoneCallAction) return false

        if (subItemType != other.subItemType) return false
        if (subItemId != other.subItemId) return false
        if (mediaUrl != other.mediaUrl) return false
        if (ringtonUrl != other.ringtonUrl) return false
        if (previewUrl != other.previewUrl) return false
        if (callerName != other.callerName) return false
        if (callerInfo != other.callerInfo) return false
        return true
    }

    override fun toString(): String {
        return "ActionChatFragmentToPhoneCallFragment(subItemType=$subItemType, " +
                "subItemId=$subItemId, mediaUrl=$mediaUrl, " +
                "ringtonUrl=$ringtonUrl, previewUrl=$previewUrl, callerName=$callerName, " +
                "callerInfo=$callerInfo)"
    }
}
