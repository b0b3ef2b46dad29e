package app.mapper2

import app.bridge.BaseConverter
import app.story.entity.ItemEntity
import com.veltelio.after11pm.data.api.models.feed.ContentGroupApiModel

class BannerGroupMapper : BaseConverter<ContentGroupApiModel.Banner, ItemEntity> {
    constructor() : super()

    /**
     * isTitleHidden is stored in isLocked. Every banner group is stored as not hidden with type
     * MY_STORY.
     */
    override fun convert(from: ContentGroupApiModel.Banner): ItemEntity {
        return ItemEntity(
            id = from.itemId,
            title = from.details.title,
            isLocked = from.details.isTitleHidden,
            isHidden = false,
            type = ContentType.MY_STORY
        )
    }

}

/**
 * The name the root component gives SingletonProviderM: a new BannerGroupMapper on each get, handed on to
 * SingletonProviderM.
 */
class BannerGroupMapperFactory private constructor() : dj.a_2<BannerGroupMapper> {
    override fun get(): BannerGroupMapper = SingletonProviderM.InstanceHolder.INSTANCE.get() as BannerGroupMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = BannerGroupMapperFactory()
        }
    }
}

/** The name this mapper gives the stored item type of a banner group (2). */
private object ContentType {
    const val MY_STORY = 2
}
