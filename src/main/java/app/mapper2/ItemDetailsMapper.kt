package app.mapper2

import app.bridge.BaseConverter
import app.chat.ChatChoiceHistoryItem
import app.chatdata.ChatChoicesHistoryEntity

class ItemDetailsMapper : BaseConverter<ChatChoicesHistoryEntity, ChatChoiceHistoryItem>() {

    /**
     * Copies fields one to one, except episodeItemId becomes chatItemId, and order is carried over
     * unchanged.
     */
    override fun convert(from: ChatChoicesHistoryEntity): ChatChoiceHistoryItem {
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
