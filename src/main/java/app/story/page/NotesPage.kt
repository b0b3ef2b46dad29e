package app.story.page

import chat.ChatMessageItem

/**
 * Default values let an empty page be built; index stays -1 until an index is given.
 */
data class NotesPage(
    @JvmField val firstNoteId: String = "",
    /**
     * The index of the episode page
     */
    @JvmField val index: Int = -1,
    @JvmField val notes: List<ChatMessageItem> = emptyList(),
    @JvmField
    val height: Int = 0,
    @JvmField val lastNoteId: String = "",
    @JvmField val isFull: Boolean = false,
)
