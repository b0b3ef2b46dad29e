/*
 * Pairs a stored content item with its optional sub item into a ReadMoreItem. The three note
 * content types map to TEXT, NOTE and SEQUENCE, and every other type maps to EMPTY. isExpanded
 * takes the item's isPremium value. The sub item goes through SubItemMapper2 only when present and
 * otherwise stays null.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.storydata.ContentItemWithSubItem
import model.ReadMoreItem

class SubItemWrapperMapper(private val subItemMapper: SubItemMapper2
    ) : BaseConverter<ContentItemWithSubItem, ReadMoreItem>() {

    override fun convert(from: ContentItemWithSubItem): ReadMoreItem {
        return ReadMoreItem(
            id = from.contentItem.id,
            type = when (from.contentItem.type) {
                EpisodeContentItemType.NOTE -> MessageType.TEXT
                EpisodeContentItemType.NOTE_DARK -> MessageType.NOTE
                EpisodeContentItemType.NOTE_HAUNTED -> MessageType.SEQUENCE
                else -> MessageType.EMPTY
            },
            text = from.contentItem.text,
            isExpanded = from.contentItem.isPremium,
            subItem = from.subItem?.let { subItemMapper.convert(it) }
        )
    }

}
