package c5

/**
 * One paragraph of a notes episode. The subclass picks the text style it is shown and measured
 * with (v_notes_bold, v_notes_italic, v_notes_regular).
 */
sealed class ChatMessageItem {
    abstract val id: String
    abstract val text: String

    data class Bold(override val id: String, override val text: String) : ChatMessageItem()
    data class Italic(override val id: String, override val text: String) : ChatMessageItem()
    data class Regular(override val id: String, override val text: String) : ChatMessageItem()
}
