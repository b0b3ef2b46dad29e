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
            contentType = ContentType.values().firstOrNull { it.value == from.content.contentType }
                ?: ContentType.values()[0],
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

/**
 * ContentEntity with its content type as this mapper gives it, a ContentType; it is stored by its
 * position counted from 1 (ItemTypes.of). It hands on to the constructor.
 */
private fun ContentEntity(
    id: String,
    storyId: String,
    episodeId: String,
    storyGroupId: String,
    title: String,
    previewAssetId: String,
    contentType: ContentType,
    isHidden: Boolean,
    isLocked: Boolean,
) = app.story.entity.ContentEntity(
    id = id,
    storyId = storyId,
    episodeId = episodeId,
    storyGroupId = storyGroupId,
    title = title,
    previewAssetId = previewAssetId,
    contentType = ItemTypes.of(contentType),
    isHidden = isHidden,
    isLocked = isLocked,
)
