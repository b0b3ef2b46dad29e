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
) {

    /**
     * The form the notes pagination builds a page in: mask marks the values left at their
     * defaults (bit 3 is height), as in the data class's default-arguments constructor. 63 gives
     * an empty page; 55 an empty page of the given height.
     */
    constructor(height: Int, mask: Int) : this(height = if (mask and 8 != 0) 0 else height)

    companion object {
        /**
         * The form the notes pagination copies a page in: each set bit of mask keeps the page's own
         * value (bit 0 firstNoteId, 1 index, 2 notes, 3 height, 4 lastNoteId, 5 isFull), as in the
         * data class's copy with default arguments.
         */
        @JvmStatic
        fun copy(
            page: NotesPage,
            firstNoteId: String?,
            index: Int,
            notes: List<ChatMessageItem>?,
            height: Int,
            lastNoteId: String?,
            isFull: Boolean,
            mask: Int
        ): NotesPage = page.copy(
            firstNoteId = if (mask and 1 != 0) page.firstNoteId else firstNoteId!!,
            index = if (mask and 2 != 0) page.index else index,
            notes = if (mask and 4 != 0) page.notes else notes!!,
            height = if (mask and 8 != 0) page.height else height,
            lastNoteId = if (mask and 16 != 0) page.lastNoteId else lastNoteId!!,
            isFull = if (mask and 32 != 0) page.isFull else isFull
        )
    }
}
