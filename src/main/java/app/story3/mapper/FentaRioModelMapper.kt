package app.story3.mapper

import app.story2.Episode
import fentario.FentaRioModel

/**
 * Turns a story episode into the episodes panel's row model: id, title, number, whether it is
 * downloaded and how far it has been read.
 */
class FentaRioModelMapper {
    fun map(episode: Episode): FentaRioModel = FentaRioModel(
        id = episode.id,
        title = episode.title,
        number = episode.episodeNumber,
        downloaded = episode.downloaded,
        readingProgress = episode.readingProgress
    )
}
