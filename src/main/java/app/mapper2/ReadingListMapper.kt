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
