/*
 * Copies a stored choice-history row into the chat's ChatChoiceHistoryItem field for field. The
 * only rename is episodeItemId, which becomes chatItemId. The factory below reaches the mapper
 * through SingletonProviderAb's shared instance.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.chat.ChatChoiceHistoryItem
import app.chatdata.ChatChoicesHistoryEntity

class ItemDetailsMapper : BaseConverter<ChatChoicesHistoryEntity, ChatChoiceHistoryItem> {
    constructor() : super()

    override fun convert(from: ChatChoicesHistoryEntity): ChatChoiceHistoryItem {
        // order is copied exactly as stored; no renumbering happens here.
        return ChatChoiceHistoryItem(
            navigationId = from.navigationId,
            transitionId = from.transitionId,
            chatItemId = from.episodeItemId,
            episodeId = from.episodeId,
            storyId = from.storyId,
            order = from.order,
        )
    }
    
}

/**
 * The name the root component gives SingletonProviderAb: a new ItemDetailsMapper on each get, handed on to
 * SingletonProviderAb.
 */
class ItemDetailsMapperFactory private constructor() : dj.a_2<ItemDetailsMapper> {
    /**
     * If the provider returns another type, this cast throws ClassCastException.
     */
    override fun get(): ItemDetailsMapper = SingletonProviderAb.InstanceHolder.INSTANCE.get() as ItemDetailsMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = ItemDetailsMapperFactory()
        }
    }
}
