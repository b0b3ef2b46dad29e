package app.mapper2

import app.bridge.BaseConverter
import app.relations.ChatWithRelations
import episode.model.ChatContent

class ChatMapper(
    private val chatMessageMapper: ChatMessageMapper,
    private val chatUserMapper: ChatSummaryMapper,
    private val chatChoiceHistoryMapper: ItemDetailsMapper,
    private val assetMapper: AssetDomainMapper
) : BaseConverter<ChatWithRelations, ChatContent.Chat>() {

    override fun convertElement(from: ChatWithRelations): ChatContent.Chat {
        return toChat(
            from = from
        )
    }

    fun toChat(
        from: ChatWithRelations
    ): ChatContent.Chat {
        // Repeated message, user or navigation ids collapse to the last entry; a missing
        // background stays null.
        return ChatContent.Chat(
            chatId = from.chat.id,
            chatAdminId = from.chat.adminId,
            messages = from.messages
                .associateBy({ it.message.id }, { chatMessageMapper.convert(from = it) }),
            serverChatUsers = from.users
                .associateBy({ it.user.id }, { chatUserMapper.convert(from = it) }),
            chatBackground = from.background?.let(assetMapper::toAssetDomain),
            chatChoiceHistory = chatChoiceHistoryMapper.mapListWithDefaults(from.choiceHistory)
                .associateBy { it.navigationId },
        )
    }
}
