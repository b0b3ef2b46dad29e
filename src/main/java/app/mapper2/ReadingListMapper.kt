package app.mapper2

import app.bridge.BaseConverter
import app.story.Group
import app.story.entity.ItemEntity

class ReadingListMapper : BaseConverter<ItemEntity, Group.ReadingList>() {
    override fun convert(from: ItemEntity): Group.ReadingList {
        // Only the id is carried over; all other item fields are dropped.
        return Group.ReadingList(
            groupId = from.id
        )
    }
}

/**
 * The name the root component gives SingletonProviderAh: a new ReadingListMapper on each get, handed on to
 * SingletonProviderAh.
 */
class ReadingListMapperFactory private constructor() : dj.a_2<ReadingListMapper> {
    override fun get(): ReadingListMapper = SingletonProviderAh.InstanceHolder.INSTANCE.get() as ReadingListMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = ReadingListMapperFactory()
        }
    }
}
