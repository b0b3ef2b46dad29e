/*
 * Picks the Group for a stored home item by its type ordinal and delegates to the banner group,
 * story group or reading list mapper.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.story.Group
import app.story.entity.ItemEntity
import enums.ItemTypes

class HomeSectionMapper(
    private val bannerGroupMapper: ContentGroupMapper,
    private val storyGroupMapper: ContentGroupItemMapper,
    private val readingListMapper: ReadingListMapper,
) : BaseConverter<ItemEntity, Group>() {

    /**
     * Any other ordinal, 0 included, gives Group.Unknown instead of failing.
     */
    override fun convert(from: ItemEntity): Group {
        // 1 = banner group, 2 = story group, 3 = reading list
        return when (ItemTypes.index(from.type)) {
            1 -> bannerGroupMapper.map(from)
            2 -> storyGroupMapper.map(from)
            3 -> readingListMapper.convert(from)
            else -> Group.Unknown
        }
    }
}
