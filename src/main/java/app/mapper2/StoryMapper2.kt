package app.mapper2

import app.bridge.BaseConverter
import app.story.entity.StoryEntity
import com.veltelio.after11pm.data.api.models.story.StoryApiModel

class StoryMapper2 : BaseConverter<StoryApiModel, StoryEntity> {
    constructor() : super()

    /**
     * A missing thumbnail stores an empty previewId rather than null. StoryEntity fields not
     * passed here keep their declared defaults.
     */
    override fun convert(from: StoryApiModel): StoryEntity {
        return StoryEntity(
            id = from.storyId,
            title = from.title,
            createdDate = from.createdDate,
            seasonsCount = from.seasonsCount,
            episodesCount = from.episodesCount,
            isEnded = from.isEnded,
            isPremium = from.isPremium,
            isSensitive = from.isSensitive,
            previewId = from.thumbnail?.assetId ?: "",
            status = from.status,
            likes = from.likes,
            reads = from.reads,
            tags = from.tags,
        )
    }

}

/**
 * The name the root component gives SingletonProviderO: a new StoryMapper2 on each get, handed on to
 * SingletonProviderO.
 */
class StoryMapper2Factory private constructor() : dj.a_2<StoryMapper2> {
    override fun get(): StoryMapper2 = SingletonProviderO.InstanceHolder.INSTANCE.get() as StoryMapper2

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = StoryMapper2Factory()
        }
    }
}

/** The name this mapper calls the API story's preview by (its JSON name, "thumbnail"). */
private val StoryApiModel.thumbnail get() = preview
