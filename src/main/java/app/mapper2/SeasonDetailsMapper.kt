/*
 * Assembles the domain Story from a story row and its relations. Fields are copied from the story
 * row, and isComingSoon is worked out from its tags. The preview is the first present of the
 * season preview and the story's own preview, or Asset.EMPTY if neither is present. Seasons and
 * the current season go through StoryMapper3, and the current episode through EpisodeMapper2. The
 * private Story function at the end takes convert's parameter names and passes them on under
 * Story's own names.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.story.Asset
import relation.StoryDetail as StoryWithRelations
import app.story2.Story
import app.story2.Episode
import app.story2.Season
import java.util.Date

class SeasonDetailsMapper(
    private val assetMapper: AssetDomainMapper,
    private val seasonMapper: StoryMapper3,
    private val episodeMapper: EpisodeMapper2,
) : BaseConverter<StoryWithRelations, Story>() {

    /**
     * isComingSoon is true only when some tag equals "Coming Soon" exactly. Tags ["Drama", "Coming
     * Soon"] give true, while ["coming soon"] or ["Coming Soon!"] give false.
     */
    override fun convert(from: StoryWithRelations): Story {
        // With no season preview but a story preview, the story preview is used. The seasons keep
        // their input order through mapListWithDefaults. currentSeason and currentEpisode stay
        // null when the relation has none.
        return Story(
            storyId = from.story.id,
            title = from.story.title,
            isEnded = from.story.isEnded,
            isPremium = from.story.isPremium,
            isSensitive = from.story.isSensitive,
            isComing = from.story.completed,
            hasNewContent = from.story.newContent,
            isComingSoon = from.story.tags.contains("Coming Soon"),
            seasonsCount = from.story.seasonsCount,
            episodesCount = from.story.episodesCount,
            likes = from.story.likes,
            reads = from.story.reads,
            status = from.story.status,
            tags = from.story.tags,
            createdDate = from.story.createdDate,
            preview = from.thumbnail?.let { assetMapper.toAssetDomain(it) }
                ?: from.coverAsset?.let { assetMapper.toAssetDomain(it) }
                ?: Asset.EMPTY,
            seasons = seasonMapper.mapListWithDefaults(from.seasons),
            pendingUpdate = from.story.pendingUpdate,
            currentSeason = from.currentSeason?.let { seasonMapper.convert(it) },
            currentEpisode = from.currentEpisode?.let { episodeMapper.convert(it) }
        )
    }
}

/**
 * The names this mapper calls the story's season preview (the one story details set from the current season) and
 * its own preview by.
 */
private val StoryWithRelations.thumbnail get() = seasonPreview
/**
 * coverAsset is only reached when thumbnail is null.
 */
private val StoryWithRelations.coverAsset get() = preview

/**
 * Story under the parameter names this mapper gives it: storyId is id, isComing completed,
 * hasNewContent newContent and isComingSoon comingSoon. It hands on to Story's constructor.
 */
private fun Story(
    storyId: String,
    title: String,
    isEnded: Boolean,
    isPremium: Boolean,
    isSensitive: Boolean,
    isComing: Boolean,
    hasNewContent: Boolean,
    isComingSoon: Boolean,
    seasonsCount: Int,
    episodesCount: Int,
    likes: Int,
    reads: Int,
    status: Int,
    tags: List<String>,
    createdDate: Date,
    preview: Asset,
    seasons: List<Season>,
    pendingUpdate: Boolean,
    currentSeason: Season?,
    currentEpisode: Episode?,
) = app.story2.Story(
    id = storyId,
    title = title,
    isEnded = isEnded,
    isPremium = isPremium,
    isSensitive = isSensitive,
    completed = isComing,
    newContent = hasNewContent,
    comingSoon = isComingSoon,
    seasonsCount = seasonsCount,
    episodesCount = episodesCount,
    likes = likes,
    reads = reads,
    status = status,
    tags = tags,
    createdDate = createdDate,
    preview = preview,
    seasons = seasons,
    pendingUpdate = pendingUpdate,
    currentSeason = currentSeason,
    currentEpisode = currentEpisode,
)
