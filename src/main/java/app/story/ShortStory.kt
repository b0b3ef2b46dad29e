/*
 * Describes a story entry with counts, status flags, tags and a preview asset.
 */
package app.story

import java.util.Date

/**
 * Only id, date, title, counts and preview are required; flags default to false, status to 0 and
 * tags to empty.
 */
data class ShortStory(
    val storyId: String,
    val createdDate: Date,
    val title : String,
    val seasonsCount: Int,
    val episodesCount: Int,
    val isEnded: Boolean = false,
    val isPremium: Boolean = false,
    val isSensitive: Boolean = false,
    val completed : Boolean = false,
    val newContent: Boolean = false,
    val comingSoon : Boolean = false,
    val status: Int = 0,
    val tags: List<String> = emptyList(),
    val hasDownloadedContent: Boolean = false,
    val preview: Asset,
)
