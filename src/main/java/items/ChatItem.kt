package items

import app.chat.ChatUser
import app.chat.Effect
import app.story.Asset

/**
 * One row of the chat as the episode navigator builds it and ChatController shows it. Bubbles
 * (messages with a sender) are grouped by sender: the name shows on the first bubble of a group
 * and the avatar on the last.
 */
sealed class ChatItem(val id: String) {

    /**
     * Cleared once the row has been shown, so a rebuilt list does not animate it again.
     */
    var animateAppearance: Boolean = false

    // The names the episode navigator uses for these.
    var animated: Boolean
        get() = animateAppearance
        set(value) {
            animateAppearance = value
        }

    fun itemId(): String = id

    companion object {
        /** LineItem, under the name the episode navigator builds it by. */
        fun ChatInfoItem(id: String, message: String) = LineItem(id, message)
    }

    sealed class Bubble(id: String, val user: ChatUser?) : ChatItem(id), ChatItemBubble {
        var showUserName: Boolean = false
        var showUserAvatar: Boolean = false

        override fun sender(): ChatUser? = user

        override fun setFirstInGroup(firstInGroup: Boolean) {
            showUserName = firstInGroup
        }

        override fun setLastInGroup(lastInGroup: Boolean) {
            showUserAvatar = lastInGroup
        }
    }

    class IncomingTextMessage(id: String, user: ChatUser?, val statuses: List<Effect>, val message: String, val showBadge: Boolean) : Bubble(id, user) {
        var showAvatar: Boolean = false
    }

    class ReplyTextMessage(id: String, user: ChatUser?, val effects: List<Effect>, val message: String, val showChoiceLabel: Boolean, val tooltippedMessage: Boolean) : Bubble(id, user) {
        var typing: Boolean = false
    }

    class IncomingImageMessage(id: String, user: ChatUser?, val imageAsset: Asset) : Bubble(id, user)

    class ReplyImageMessage(id: String, user: ChatUser?, val imageAsset: Asset) : Bubble(id, user)

    class IncomingAudioMessage(id: String, user: ChatUser?, val asset: Asset, val duration: Long) : Bubble(id, user) {
        var isSelected: Boolean = false
    }

    class ReplyAudioMessage(id: String, user: ChatUser?, val asset: Asset, val duration: Long) : Bubble(id, user) {
        var isSelected: Boolean = false
    }

    class IncomingVideoMessage(id: String, user: ChatUser?, val videoAsset: Asset, val thumbnail: String) : Bubble(id, user)

    class ReplyVideoMessage(id: String, user: ChatUser?, val videoAsset: Asset, val thumbnail: String) : Bubble(id, user)

    class PhoneCallMessage(id: String, user: ChatUser?, var accepted: Boolean, val isAudio: Boolean) : Bubble(id, user)

    class ChatNoteItem(id: String, val message: String) : ChatItem(id)

    class LineItem(id: String, val message: String) : ChatItem(id)

    class UnsupportedContentItem(id: String) : ChatItem(id)

    class ReadMoreItem(id: String) : ChatItem(id)

    /**
     * The system row the chat view model gives a chat that opens with no rows; it has no view.
     */
    class NoContent : ChatItem("")
}
