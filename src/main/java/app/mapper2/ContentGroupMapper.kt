/*
 * Turns a stored item row into the domain's banner group. It uses the same field pairing as
 * ContentGroupItemMapper does for story groups: isLocked becomes isTitleHidden and isHidden
 * becomes isPremium. The factory below reaches it through SingletonProviderT's shared instance.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.story.Group
import app.story.entity.ItemEntity

class ContentGroupMapper : BaseConverter<ItemEntity, Group.BannerGroup> {
    constructor() : super()

    override fun convert(from: ItemEntity): Group.BannerGroup {
        return Group.BannerGroup(
            groupId = from.id,
            title = from.title,
            isTitleHidden = from.isLocked,
            isPremium = from.isHidden,
        )
    }

}

/**
 * The name the root component gives SingletonProviderT: a new ContentGroupMapper on each get, handed on to
 * SingletonProviderT.
 */
class ContentGroupMapperFactory private constructor() : dj.a_2<ContentGroupMapper> {
    /**
     * A provider that yields another type makes this cast throw ClassCastException.
     */
    override fun get(): ContentGroupMapper = SingletonProviderT.InstanceHolder.INSTANCE.get() as ContentGroupMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = ContentGroupMapperFactory()
        }
    }
}
