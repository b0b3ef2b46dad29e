package app.chat

/**
 * As a data class, equality compares order, title and body together.
 */
internal data class ChatChoice(val order: Int, val title: String, val body: String)
