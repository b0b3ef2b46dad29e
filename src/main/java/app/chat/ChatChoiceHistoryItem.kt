/*
 * Immutable record pairing a choice order with five string ids.
 */
package app.chat

data class ChatChoiceHistoryItem(val navigationId: String, val transitionId: String, val chatItemId: String, val episodeId: String, val storyId: String, val order: Int)
