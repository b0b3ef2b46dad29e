/*
 * Converts a stored season, with its episodes and its preview and cover assets, into a domain
 * Season. The private extension properties give the chapter row and its fields the season names
 * used in convert. The local Season function then passes order on as seasonNumber to the real
 * constructor.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.story.Asset
import app.story2.Season
import relation.SeasonDetail as SeasonWrapper
import app.story.entity.ChapterEntity
import app.story2.Episode
import java.util.Date

class StoryMapper3(
    private val episodeMapper: EpisodeMapper2,
    private val assetMapper: AssetDomainMapper,
) : BaseConverter<SeasonWrapper, Season>() {

    override fun convert(from: SeasonWrapper): Season {
        // Episodes go through the episode mapper as a list, and a missing preview or cover becomes
        // Asset.EMPTY rather than null.
        return from.season.let { s ->
            Season(
                id = s.seasonId,
                title = s.seasonTitle,
                body = s.seasonBody,
                status = s.seasonStatus,
                createdDate = s.createdDate,
                order = s.seasonNumber,
                storyId = s.storyId,
                episodes = episodeMapper.mapList(from.episodes),
                preview = from.preview?.let(assetMapper::toAssetDomain) ?: Asset.EMPTY,
                cover = from.cover?.let(assetMapper::toAssetDomain) ?: Asset.EMPTY
            )
        }
    }
}

/** The names this mapper calls the season row and its fields by. */
private val SeasonWrapper.season get() = chapter
private val ChapterEntity.seasonId get() = id
private val ChapterEntity.seasonTitle get() = title
private val ChapterEntity.seasonBody get() = body
private val ChapterEntity.seasonStatus get() = status

/**
 * Season under the parameter names this mapper gives it: order is seasonNumber. It hands on to
 * Season's constructor.
 */
private fun Season(
    id: String,
    title: String,
    body: String,
    status: Int,
    createdDate: Date,
    order: Int,
    storyId: String,
    episodes: List<Episode>,
    preview: Asset,
    cover: Asset,
) = app.story2.Season(
    id = id,
    title = title,
    body = body,
    status = status,
    createdDate = createdDate,
    seasonNumber = order,
    storyId = storyId,
    episodes = episodes,
    preview = preview,
    cover = cover,
)
/**
 * seasonNumber reads the chapter's sortOrder, so a season's order is its stored sort position;
 * SeasonMapper writes 0 there for seasons from the API.
 */
private val ChapterEntity.seasonNumber get() = sortOrder
