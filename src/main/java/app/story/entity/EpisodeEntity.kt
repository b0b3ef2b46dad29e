package app.story.entity

import java.util.Date

/**
 * seasonId, storyId, episodeNumber and rootItemId are var; changing one alters hashCode and breaks
 * hashed lookups.
 */
data class EpisodeEntity(val id: String, val title: String, val status: Int, val isInteractive: Boolean, val createdDate: Date, val startReadingTimestamp: Long, var seasonId: String, var storyId: String, var episodeNumber: Int, var rootItemId: String, val downloaded: Boolean, val currentEpisodeItem: String, val currentEpisodeContentItem: String, val currentEpisodeProgress: Float, val modificationDate: Int, val pendingUpdate: Boolean)
