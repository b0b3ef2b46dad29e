package app.chatmessage

import com.veltelio.after11pm.domain.model.episode.SubItem

/**
 * A note's text item. The notes pagination reads it as an app.chat.ChatMessageItem: id is itemId,
 * and the style is Incoming for a message (regular), Outgoing for a sequence note (italic) and
 * System for a note (bold), as NotesContainerView shows them.
 */
sealed class ChatMessageItem : app.chat.ChatMessageItem {
    abstract val itemId: String
    abstract override val text: String

    override val id: String
        get() = itemId

    data class Message(override val itemId: String, override val text: String, val isExpanded: Boolean, val secretContent: SubItem?) : ChatMessageItem(), app.chat.ChatMessageItem.Incoming
    data class Note(override val itemId: String, override val text: String, val isExpanded: Boolean, val secretContent: SubItem?) : ChatMessageItem(), app.chat.ChatMessageItem.System
    data class Sequence(override val itemId: String, override val text: String, val isExpanded: Boolean, val secretContent: SubItem?) : ChatMessageItem(), app.chat.ChatMessageItem.Outgoing
    object Empty : ChatMessageItem() {
        override val itemId: String = ""
        override val text: String = ""
    }
}
