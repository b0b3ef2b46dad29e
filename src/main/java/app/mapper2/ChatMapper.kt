/*
 * Builds a chat content item from an episode item and its related rows. Messages and users are
 * keyed by their ids and converted by their own mappers. The optional background asset goes
 * through the asset mapper, and the choice history is keyed by navigation id.
 */
package app.mapper2

import app.bridge.BaseConverter
import relation.EpisodeItemWrapper as ChatWithRelations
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
        // For a repeated key, associateBy keeps the last element, so of two messages, users or
        // history entries that share a key only the later one stays.
        return ChatContent.Chat(
            id = from.item.id,
            ownerUserId = from.item.ownerUserId,
            messages = from.messages
                .associateBy({ it.message.id }, { chatMessageMapper.convert(from = it) }),
            users = from.users
                .associateBy({ it.user.id }, { chatUserMapper.convert(from = it) }),
            backgroundAsset = from.backgroundAsset?.let(assetMapper::toAssetDomain),
            chatChoicesHistory = chatChoiceHistoryMapper.mapList(from.choiceHistory)
                .associateBy { it.navigationId },
        )
    }
}
