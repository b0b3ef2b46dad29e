package app.mapper2

import app.bridge.BaseConverter
import sequence.SequenceItem
import items.StoryItem
import enums.ItemTypes

class ChatItemUiMapper : BaseConverter<StoryItem, SequenceItem>() {
    override fun convert(from: StoryItem): SequenceItem {
        // Index 0 gives Image, 1 gives Video, and anything else gives Unknown. Both known kinds
        // carry the same id, asset and sub item.
        return when (ItemTypes.index(from.type)) {
            0 -> SequenceItem.Image(
                id = from.id,
                asset = from.asset,
                subItem = from.subItem
            )
            1 -> SequenceItem.Video(
                id = from.id,
                asset = from.asset,
                subItem = from.subItem
            )
            else -> SequenceItem.Unknown
        }
    }
}

/**
 * The name the root component gives SingletonProviderB: a new ChatItemUiMapper on each get, handed on to
 * SingletonProviderB.
 */
class EpisodeEventMapperFactory private constructor() : dj.a_2<ChatItemUiMapper> {
    override fun get(): ChatItemUiMapper = SingletonProviderB.InstanceHolder.INSTANCE.get() as ChatItemUiMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = EpisodeEventMapperFactory()
        }
    }
}
