/*
 * Immutable data class holding navigation, transition, episode item, episode and story ids plus an
 * order; objects with equal fields compare equal.
 */
package app.chatdata

data class ChatChoicesHistoryEntity(
    @JvmField
    val navigationId: String,
    @JvmField
    val transitionId: String,
    @JvmField
    val episodeItemId: String,
    @JvmField
    val episodeId: String,
    @JvmField
    val storyId: String,
    @JvmField
    val order: Int
)
