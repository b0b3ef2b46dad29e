package app.story.entity

import java.util.Date

/**
 * Fields after previewId default to empty, zero or false, so callers need supply only the first
 * eleven.
 */
data class StoryEntity(val id: String, val createdDate: Date, val title: String, val seasonsCount: Int, val episodesCount: Int, val isEnded: Boolean, val isPremium: Boolean, val isSensitive: Boolean, val status: Int, val tags: List<String>, val previewId: String, val seasonPreviewId: String = "", val likes: Int = 0, val reads: Int = 0, val currentSeasonId: String = "", val currentEpisodeId: String = "", val pendingUpdate: Boolean = false, val newContent: Boolean = false, val completed: Boolean = false)
