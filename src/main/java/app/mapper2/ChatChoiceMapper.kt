package app.mapper2

import app.bridge.BaseConverter
import app.chat.ChatChoice
import app.chatdata.ChatSubItemEntity

class ChatChoiceMapper : BaseConverter<ChatSubItemEntity, ChatChoice>() {
    override fun convert(from: ChatSubItemEntity): ChatChoice {
        // A choice's id is its order value, not an entity id.
        return ChatChoice(
            id = from.order,
            title = from.title,
            body = from.body
        )
    }
}

/**
 * The name the root component gives SingletonProviderAf: a new ChatChoiceMapper on each get, handed on to
 * SingletonProviderAf.
 */
class ChatChoiceMapperFactory private constructor() : dj.a_2<ChatChoiceMapper> {
    override fun get(): ChatChoiceMapper = SingletonProviderAf.InstanceHolder.INSTANCE.get() as ChatChoiceMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = ChatChoiceMapperFactory()
        }
    }
}

/**
 * ChatChoice under the parameter names this mapper gives it: id is order. It hands on to
 * ChatChoice's constructor.
 */
private fun ChatChoice(
    id: Int,
    title: String,
    body: String,
) = app.chat.ChatChoice(
    order = id,
    title = title,
    body = body,
)
