package app.mapper2

import app.bridge.BaseConverter
import app.story.entity.EpisodeEntity
import app.story2.Episode
import java.util.Date

class EpisodeMapper2 : BaseConverter<EpisodeEntity, Episode>() {

    override fun convert(from: EpisodeEntity): Episode {
        // Copies the stored episode field for field; only isInteractive is renamed to interactive.
        // Progress and download state pass through unchanged.
        return Episode(
            id = from.id,
            title = from.title,
            status = from.status,
            interactive = from.isInteractive,
            createdDate = from.createdDate,
            startReadingTimestamp = from.startReadingTimestamp,
            seasonId = from.seasonId,
            episodeNumber = from.episodeNumber,
            downloaded = from.downloaded,
            currentEpisodeProgress = from.currentEpisodeProgress,
            pendingUpdate = from.pendingUpdate
        )
    }
}

/**
 * The name the root component gives SingletonProviderAl: a new EpisodeMapper2 on each get, handed on to
 * SingletonProviderAl.
 */
class EpisodeMapper2Factory private constructor() : dj.a_2<EpisodeMapper2> {
    override fun get(): EpisodeMapper2 = SingletonProviderAl.InstanceHolder.INSTANCE.get() as EpisodeMapper2

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = EpisodeMapper2Factory()
        }
    }
}

/**
 * Episode under the parameter names this mapper gives it: interactive is isInteractive and
 * currentEpisodeProgress readingProgress. It hands on to Episode's constructor.
 */
private fun Episode(
    id: String,
    title: String,
    status: Int,
    interactive: Boolean,
    createdDate: Date,
    startReadingTimestamp: Long,
    seasonId: String,
    episodeNumber: Int,
    downloaded: Boolean,
    currentEpisodeProgress: Float,
    pendingUpdate: Boolean,
) = app.story2.Episode(
    id = id,
    title = title,
    status = status,
    isInteractive = interactive,
    createdDate = createdDate,
    startReadingTimestamp = startReadingTimestamp,
    seasonId = seasonId,
    episodeNumber = episodeNumber,
    downloaded = downloaded,
    readingProgress = currentEpisodeProgress,
    pendingUpdate = pendingUpdate,
)
