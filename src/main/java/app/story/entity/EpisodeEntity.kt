/*
 * Data class for an episode whose equals and hashCode use all sixteen fields; seasonId, storyId,
 * episodeNumber and rootItemId are var, so changing them while stored in a hash-based collection
 * breaks lookup.
 */
package app.story.entity

import java.util.Date

data class EpisodeEntity(@JvmField val id: String, @JvmField val title: String, @JvmField val status: Int, @JvmField val isInteractive: Boolean, @JvmField val createdDate: Date, @JvmField val startReadingTimestamp: Long, @JvmField var seasonId: String, @JvmField var storyId: String, @JvmField var episodeNumber: Int, @JvmField var rootItemId: String, @JvmField val downloaded: Boolean, @JvmField val currentEpisodeItem: String, @JvmField val currentEpisodeContentItem: String, @JvmField val currentEpisodeProgress: Float, @JvmField val modificationDate: Int, @JvmField val pendingUpdate: Boolean)
