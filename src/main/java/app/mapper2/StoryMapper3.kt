package app.mapper2

import app.bridge.BaseConverter
import app.story.Asset
import app.story2.Season
import relation.SeasonDetail as SeasonWrapper

class StoryMapper3(
    private val episodeMapper: EpisodeMapper2,
    private val assetMapper: AssetDomainMapper,
) : BaseConverter<SeasonWrapper, Season>() {

    override fun convert(from: SeasonWrapper): Season {
        // Season fields come from the stored season, while episodes and assets come from the
        // wrapper. seasonNumber becomes order, and a missing preview or cover becomes Asset.EMPTY.
        return from.chapter.let { s ->
            Season(
                id = s.id,
                title = s.title,
                body = s.body,
                status = s.status,
                createdDate = s.createdDate,
                seasonNumber = s.sortOrder,
                storyId = s.storyId,
                episodes = episodeMapper.mapList(from.episodes),
                preview = from.preview?.let(assetMapper::toAssetDomain) ?: Asset.EMPTY,
                cover = from.cover?.let(assetMapper::toAssetDomain) ?: Asset.EMPTY
            )
        }
    }
}
