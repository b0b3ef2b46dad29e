/*
 * Data class for a story whose equality covers every field, including the tags list. Fields after
 * previewId are optional and default to empty strings, zero counts or false flags, so callers may
 * leave out progress and update state.
 */
package app.story.entity

import java.util.Date

data class StoryEntity(@JvmField val id: String, @JvmField val createdDate: Date, @JvmField val title: String, @JvmField val seasonsCount: Int, @JvmField val episodesCount: Int, @JvmField val isEnded: Boolean, @JvmField val isPremium: Boolean, @JvmField val isSensitive: Boolean, @JvmField val status: Int, @JvmField val tags: List<String>, @JvmField val previewId: String, @JvmField val seasonPreviewId: String = "", @JvmField val likes: Int = 0, @JvmField val reads: Int = 0, @JvmField val currentSeasonId: String = "", @JvmField val currentEpisodeId: String = "", @JvmField val pendingUpdate: Boolean = false, @JvmField val newContent: Boolean = false, @JvmField val completed: Boolean = false)
