/*
 * Turns an episode row with its related items and navigations into EpisodeDetails. Scalar fields
 * are copied from the episode row. Each episode item goes through EpisodeItemMapper and each
 * navigation through NavigationMapper, which in turn maps that navigation's transitions. Both
 * results are keyed by their row's id. The two private extensions at the end give the wrapper's
 * item row and the episode's current content item the names convert uses.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.storydata.EpisodeWithRelations
import episode.model.EpisodeDetails
import app.story.entity.EpisodeEntity
import relation.EpisodeItemWrapper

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
                // associate keeps the list's order; if two items share an id, the later one
                // replaces the earlier in the map.
                it.episodeItem.id to episodeItemMapper.convert(it)
            },
            navigation = from.navigations.associate {
                it.navigationItem.id to navigationItemMapper.convert(it)
            },
            currentEpisodeItemId = from.episode.currentEpisodeItem,
            currentEpisodeContentItemId = from.episode.currentEpisodeContent,
            currentEpisodeProgress = from.episode.currentEpisodeProgress,
        )
    }

}

/** The names this mapper calls an episode item's row and the episode's current content item by. */
private val EpisodeItemWrapper.episodeItem get() = item
/**
 * Reads currentEpisodeContentItem, which convert passes on as currentEpisodeContentItemId.
 */
private val EpisodeEntity.currentEpisodeContent get() = currentEpisodeContentItem
