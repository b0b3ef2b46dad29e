package app.story2

import app.story.Asset
import java.util.Date

/**
 * Equality and hashCode recurse through seasons and their episodes; currentSeason and
 * currentEpisode may be null.
 */
data class Story(
    val id: String,
    val createdDate: Date,
    val title: String,
    val seasonsCount: Int,
    val episodesCount: Int,
    val isEnded: Boolean,
    val isPremium: Boolean,
    val isSensitive: Boolean,
    val newContent: Boolean,
    val completed: Boolean,
    val comingSoon: Boolean,
    val status: Int,
    val tags: List<String>,
    val preview: Asset,
    val likes: Int,
    val reads: Int,

    @JvmField
    val seasons: List<Season>,
    val currentSeason: Season?,
    val currentEpisode: Episode?,

    val pendingUpdate: Boolean,
) {
    /** Whether the story has ended, as a field for the Java observers that read it. */
    @JvmField
    val ended: Boolean = isEnded
}

// The fields under the names some callers read them by.
val Story.storyTitle: String get() = title

val Story.storyId: String get() = id

val Season.seasonId: String get() = id

val Season.seasonBody: String get() = body

val Episode.episodeId: String get() = id
