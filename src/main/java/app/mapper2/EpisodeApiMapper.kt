package app.mapper2

import app.bridge.BaseConverter
import app.story.entity.EpisodeEntity
import com.veltelio.after11pm.data.api.models.story.EpisodeApiModel

class EpisodeApiMapper : BaseConverter<EpisodeApiModel, EpisodeEntity> {
    constructor() : super()

    override fun convert(from: EpisodeApiModel): EpisodeEntity {
        // The API supplies only identity, status and dates. Position, progress and parent ids
        // start at zero or empty, and the episode starts as not downloaded.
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
            currentEpisodeContentItem = "",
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
    override fun get(): EpisodeApiMapper = SingletonProviderV.InstanceHolder.INSTANCE.get() as EpisodeApiMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = EpisodeApiMapperFactory()
        }
    }
}
