package app.mapper2

import app.bridge.BaseConverter
import app.story.Asset
import relation.StoryDetail as StoryWithRelations
import app.story2.Story

/**
 * Assembles a Story from stored rows, handing assets, seasons and the current episode to the
 * injected mappers.
 */
class SeasonDetailsMapper(
    private val assetMapper: AssetDomainMapper,
    private val seasonMapper: StoryMapper3,
    private val episodeMapper: EpisodeMapper2,
) : BaseConverter<StoryWithRelations, Story>() {

    /**
     * The preview falls back from thumbnail to cover asset to Asset.EMPTY, so it is never null.
     * isComingSoon needs an exact "Coming Soon" tag. A missing current season or episode stays
     * null.
     */
    override fun convert(from: StoryWithRelations): Story {
        return Story(
            id = from.story.id,
            title = from.story.title,
            isEnded = from.story.isEnded,
            isPremium = from.story.isPremium,
            isSensitive = from.story.isSensitive,
            completed = from.story.completed,
            newContent = from.story.newContent,
            comingSoon = from.story.tags.contains("Coming Soon"),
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

/** The names this mapper calls the story's preview and its season preview by. */
private val StoryWithRelations.thumbnail get() = preview
private val StoryWithRelations.coverAsset get() = seasonPreview
