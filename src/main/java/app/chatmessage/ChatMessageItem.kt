package app.chatmessage

import com.veltelio.after11pm.domain.model.episode.SubItem

sealed class ChatMessageItem {
    abstract val itemId: String
    abstract val text: String

    data class Message(override val itemId: String, override val text: String, val isExpanded: Boolean, val secretContent: SubItem?) : ChatMessageItem()
    data class Note(override val itemId: String, override val text: String, val isExpanded: Boolean, val secretContent: SubItem?) : ChatMessageItem()
    data class Sequence(override val itemId: String, override val text: String, val isExpanded: Boolean, val secretContent: SubItem?) : ChatMessageItem()
    object Empty : ChatMessageItem() {
        override val itemId: String = ""
        override val text: String = ""
    }
}
