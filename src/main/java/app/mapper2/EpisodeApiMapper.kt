/*
 * Builds a stored episode row from an API episode. Only the id, title, status, interactive flag
 * and the creation and modification dates come from the API. Every link to a season, story or root
 * item, and all reading state, is set to an empty string, zero or false. The private EpisodeEntity
 * function at the end takes convert's parameter names and passes currentEpisodeContent on as
 * currentEpisodeContentItem.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.story.entity.EpisodeEntity
import com.veltelio.after11pm.data.api.models.story.EpisodeApiModel
import java.util.Date

class EpisodeApiMapper : BaseConverter<EpisodeApiModel, EpisodeEntity> {
    constructor() : super()

    override fun convert(from: EpisodeApiModel): EpisodeEntity {
        // Nothing here reads an existing row for this id, so any reading progress, current item or
        // download flag already stored for it is not carried into the result. The row built here
        // reads as never opened: startReadingTimestamp is 0L and progress is 0f.
        return EpisodeEntity(
            id = from.id,
            title = from.title,
            status = from.status,
            isInteractive = from.isInteractive,
            createdDate = from.createdDate,
            startReadingTimestamp = 0L,
            seasonId = "",
            storyId = "",
            episodeNumber = 0,
            rootItemId = "",
            downloaded = false,
            currentEpisodeItem = "",
            currentEpisodeContent = "",
            currentEpisodeProgress = 0f,
            modificationDate = from.modificationDate,
            pendingUpdate = false
        )
    }

}

/**
 * The name the root component gives SingletonProviderV: a new EpisodeApiMapper on each get, handed on to
 * SingletonProviderV.
 */
class EpisodeApiMapperFactory private constructor() : dj.a_2<EpisodeApiMapper> {
    /**
     * If the provider returns another type, this cast throws ClassCastException.
     */
    override fun get(): EpisodeApiMapper = SingletonProviderV.InstanceHolder.INSTANCE.get() as EpisodeApiMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = EpisodeApiMapperFactory()
        }
    }
}

/**
 * EpisodeEntity under the parameter names this mapper gives it: currentEpisodeContent is
 * currentEpisodeContentItem. It hands on to EpisodeEntity's constructor.
 */
private fun EpisodeEntity(
    id: String,
    title: String,
    status: Int,
    isInteractive: Boolean,
    createdDate: Date,
    startReadingTimestamp: Long,
    seasonId: String,
    storyId: String,
    episodeNumber: Int,
    rootItemId: String,
    downloaded: Boolean,
    currentEpisodeItem: String,
    currentEpisodeContent: String,
    currentEpisodeProgress: Float,
    modificationDate: Int,
    pendingUpdate: Boolean,
) = app.story.entity.EpisodeEntity(
    id = id,
    title = title,
    status = status,
    isInteractive = isInteractive,
    createdDate = createdDate,
    startReadingTimestamp = startReadingTimestamp,
    seasonId = seasonId,
    storyId = storyId,
    episodeNumber = episodeNumber,
    rootItemId = rootItemId,
    downloaded = downloaded,
    currentEpisodeItem = currentEpisodeItem,
    currentEpisodeContentItem = currentEpisodeContent,
    currentEpisodeProgress = currentEpisodeProgress,
    modificationDate = modificationDate,
    pendingUpdate = pendingUpdate,
)
