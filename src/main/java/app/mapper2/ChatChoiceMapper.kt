package app.mapper2

import app.bridge.BaseConverter
import app.chat.ChatChoice
import app.chatdata.ChatSubItemEntity

class ChatChoiceMapper : BaseConverter<ChatSubItemEntity, ChatChoice>() {
    override fun convert(from: ChatSubItemEntity): ChatChoice {
        // A choice's id is its order value, not an entity id.
        return ChatChoice(
            order = from.order,
            title = from.title,
            body = from.body
        )
    }
}
