package app.mapper2

import app.bridge.BaseConverter
import app.story.entity.StoryEntity
import com.veltelio.after11pm.data.api.models.story.StoryApiModel

class StoryMapper2 : BaseConverter<StoryApiModel, StoryEntity>() {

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
            previewId = from.preview?.assetId ?: "",
            status = from.status,
            likes = from.likes,
            reads = from.reads,
            tags = from.tags,
        )
    }

}
