package app.mapper2

import app.bridge.BaseConverter
import sequence.SequenceItem
import items.StoryItem
import enums.ItemTypes

class ChatItemUiMapper : BaseConverter<StoryItem, SequenceItem>() {
    override fun convert(from: StoryItem): SequenceItem {
        // Index 0 gives Text, 1 gives Choice, and anything else gives Unknown. Both known kinds
        // carry the same id, asset and sub item.
        return when (ItemTypes.index(from.type)) {
            0 -> SequenceItem.Text(
                id = from.id,
                asset = from.asset,
                subItem = from.subItem
            )
            1 -> SequenceItem.Choice(
                id = from.id,
                asset = from.asset,
                subItem = from.subItem
            )
            else -> SequenceItem.Unknown
        }
    }
}
