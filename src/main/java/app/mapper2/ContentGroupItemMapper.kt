/*
 * Turns a stored item row into the domain's story group. The id and title are copied, the row's
 * isLocked flag becomes isTitleHidden and its isHidden flag becomes isPremium. The factory below
 * reaches the mapper through SingletonProviderR's shared instance.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.story.Group
import app.story.entity.ItemEntity

class ContentGroupItemMapper : BaseConverter<ItemEntity, Group.StoryGroup> {
    constructor() : super()

    override fun convert(from: ItemEntity): Group.StoryGroup {
        return Group.StoryGroup(
            groupId = from.id,
            title = from.title,
            isTitleHidden = from.isLocked,
            isPremium = from.isHidden,
        )
    }

}

/**
 * The name the root component gives SingletonProviderR: a new ContentGroupItemMapper on each get, handed on to
 * SingletonProviderR.
 */
class ContentGroupItemMapperFactory private constructor() : dj.a_2<ContentGroupItemMapper> {
    /**
     * If the provider's get returns anything but a ContentGroupItemMapper, this cast throws
     * ClassCastException.
     */
    override fun get(): ContentGroupItemMapper = SingletonProviderR.InstanceHolder.INSTANCE.get() as ContentGroupItemMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = ContentGroupItemMapperFactory()
        }
    }
}
