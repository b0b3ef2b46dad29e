package app.mapper2

import app.bridge.BaseConverter
import app.story.Group
import app.story.entity.ItemEntity

class ContentGroupItemMapper : BaseConverter<ItemEntity, Group.StoryGroup>() {

    /**
     * isLocked becomes isTitleHidden and isHidden becomes isPremium, the same as in
     * ContentGroupMapper.
     */
    override fun convert(from: ItemEntity): Group.StoryGroup {
        return Group.StoryGroup(
            groupId = from.id,
            title = from.title,
            isTitleHidden = from.isLocked,
            isPremium = from.isHidden,
        )
    }

}
