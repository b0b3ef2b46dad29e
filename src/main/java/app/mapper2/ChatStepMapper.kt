/*
 * Converts a stored chat message, with its optional asset and sub item, into a StoryItem, and
 * recodes the message's type ordinal into the story item type.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.story.Asset
import items.StoryItem
import enums.ItemTypes
import relation.ChatMessageWrapper

class ChatStepMapper(
    private val subItemMapper: SubItemMapper2,
    private var assetMapper: AssetDomainMapper,
) : BaseConverter<ChatMessageWrapper, StoryItem>() {

    override fun convert(from: ChatMessageWrapper): StoryItem {
        // enabled takes the message's isPremium flag, and a missing asset becomes Asset.EMPTY
        // rather than null.
        return StoryItem(
            id = from.message.id,
            // stored type ordinal 1 -> 1, 3 -> 2, anything else -> 3
            type = when (ItemTypes.index(from.message.type)) {
                1 -> 1
                3 -> 2
                else -> 3
            },
            asset = from.asset?.let(assetMapper::toAssetDomain) ?: Asset.EMPTY,
            enabled = from.message.isPremium,
            subItem = from.subItem?.let(subItemMapper::convert)
        )
    }
}
