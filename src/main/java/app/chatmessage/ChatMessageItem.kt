package app.chatmessage

import com.veltelio.after11pm.domain.model.episode.SubItem

sealed class ChatMessageItem {
    data class Message(val itemId: String, val text: String, val isExpanded: Boolean, val secretContent: SubItem?) : ChatMessageItem()
    data class Note(val itemId: String, val text: String, val isExpanded: Boolean, val secretContent: SubItem?) : ChatMessageItem()
    data class Sequence(val itemId: String, val text: String, val isExpanded: Boolean, val secretContent: SubItem?) : ChatMessageItem()
    object Empty : ChatMessageItem()
}
