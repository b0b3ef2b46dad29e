package app.story.page

import chat.ChatMessageItem

/**
 * Default values let an empty page be built; pageNumber stays -1 until an index is given.
 */
data class NotesPage(
    val id: String = "",
    /**
     * The index of the episode page
     */
    val pageNumber: Int = -1,
    val content: List<ChatMessageItem> = emptyList(),
    val height: Int = 0,
    val lastItemId: String = "",
    val completed: Boolean = false,
)
