package app.chat

/**
 * A notes text item as the notes pagination reads it: its id and text, and its style as one of
 * Incoming (regular), Outgoing (italic) or System (bold). app.chatmessage.ChatMessageItem is the
 * item the episode engine emits.
 */
interface ChatMessageItem {
    val id: String
    val text: String

    interface Incoming

    interface Outgoing

    interface System
}
