package app.mapper2

import app.bridge.BaseConverter
import app.storydata.EpisodeWithRelations
import episode.model.EpisodeDetails

class EpisodeDetailsMapper(
    private val episodeItemMapper: EpisodeItemMapper,
    private val navigationItemMapper: NavigationMapper,
) : BaseConverter<EpisodeWithRelations, EpisodeDetails>() {

    override fun convert(from: EpisodeWithRelations): EpisodeDetails {
        return EpisodeDetails(
            id = from.episode.id,
            title = from.episode.title,
            status = from.episode.status,
            downloaded = from.episode.downloaded,
            isInteractive = from.episode.isInteractive,
            createdDate = from.episode.createdDate,
            startReadingTimestamp = from.episode.startReadingTimestamp,
            seasonId = from.episode.seasonId,
            storyId = from.episode.storyId,
            episodeNumber = from.episode.episodeNumber,
            rootItemId = from.episode.rootItemId,
            episodeItems = from.episodeItems.associate {
                // associate keeps the last value for a repeated key, so duplicate episode item ids
                // collapse to one entry.
                it.item.id to episodeItemMapper.convert(it)
            },
            navigation = from.navigations.associate {
                // Navigation entries are keyed by navigation item id, and duplicates follow the
                // same last-wins rule.
                it.navigationItem.id to navigationItemMapper.convert(it)
            },
            currentEpisodeItemId = from.episode.currentEpisodeItem,
            currentEpisodeContentItemId = from.episode.currentEpisodeContentItem,
            currentEpisodeProgress = from.episode.currentEpisodeProgress,
        )
    }

}
