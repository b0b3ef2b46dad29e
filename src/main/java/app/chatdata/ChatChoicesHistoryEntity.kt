package app.chatdata

/**
 * Data class: all six fields, including order, decide equals and hashCode.
 */
data class ChatChoicesHistoryEntity(
    val navigationId: String,
    val transitionId: String,
    val episodeItemId: String,
    val episodeId: String,
    val storyId: String,
    val order: Int
)
