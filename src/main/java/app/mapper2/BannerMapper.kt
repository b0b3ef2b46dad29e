package app.mapper2

import app.bridge.BaseConverter
import app.story.ContentType
import app.story.entity.ContentEntity
import enums.ItemTypes
import com.veltelio.after11pm.data.api.models.feed.BannerApiModel

class BannerMapper : BaseConverter<BannerApiModel, ContentEntity> {
    constructor() : super()

    /**
     * Missing story, episode and group ids become empty strings. isSensitive is stored as
     * isHidden, and banners are never stored as locked.
     */
    override fun convert(from: BannerApiModel): ContentEntity {
        return ContentEntity(
            id = from.bannerId,
            storyId = from.content.storyId?: "",
            episodeId = from.content.episodeId?: "",
            storyGroupId = from.content.storyGroupId?: "",
            title = from.details.title,

            previewAssetId = from.details.preview.assetId,
            // unknown codes fall back to the first content type
            contentType = ItemTypes.of(ContentType.values().firstOrNull { it.value == from.content.contentType }
                ?: ContentType.values()[0]),
            isHidden = from.isSensitive,
            isLocked = false
        )
    }

}

/**
 * The name the root component gives SingletonProviderQ: a new BannerMapper on each get, handed on to
 * SingletonProviderQ.
 */
class StoryItemMapperFactory private constructor() : dj.a_2<BannerMapper> {
    override fun get(): BannerMapper = SingletonProviderQ.InstanceHolder.INSTANCE.get() as BannerMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = StoryItemMapperFactory()
        }
    }
}
