/*
 * Builds a stored story row from an API short story, copying its scalar fields and tags. A missing
 * preview gives a previewId of "". Unlike StoryMapper2, this mapper passes no likes or reads. The
 * factory below reaches the mapper through SingletonProviderL's shared instance.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.story.entity.StoryEntity
import com.veltelio.after11pm.data.api.models.feed.ShortStoryApiModel

class ShortStoryMapper : BaseConverter<ShortStoryApiModel, StoryEntity> {
    constructor() : super()

    override fun convert(from: ShortStoryApiModel): StoryEntity {
        return StoryEntity(
            id = from.storyId,
            title = from.title,
            createdDate = from.createdDate,
            seasonsCount = from.seasonsCount,
            episodesCount = from.episodesCount,
            isEnded = from.isEnded,
            isPremium = from.isPremium,
            isSensitive = from.isSensitive,
            previewId = from.preview?.assetId ?: "",
            status = from.status,
            tags = from.tags,
        )
    }

}

/**
 * The name the root component gives SingletonProviderL: a new ShortStoryMapper on each get, handed on to
 * SingletonProviderL.
 */
class ShortStoryMapperFactory private constructor() : dj.a_2<ShortStoryMapper> {
    /**
     * If the provider returns another type, this cast throws ClassCastException.
     */
    override fun get(): ShortStoryMapper = SingletonProviderL.InstanceHolder.INSTANCE.get() as ShortStoryMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = ShortStoryMapperFactory()
        }
    }
}
