package app.mapper2

import app.bridge.BaseConverter
import app.chat.ChatMessage
import app.story.Asset
import app.story.AssetRef
import enums.ItemTypes
import relation.ChatMessageWrapper
import app.chatdata.EpisodeContentItemEntity
import app.chat.Effect
import com.veltelio.after11pm.domain.model.episode.SubItem

class ChatMessageMapper(
    private val subItemMapper: SubItemMapper2,
    private val assetMapper: AssetDomainMapper,
    private val assetMetadataMapper: ChoiceMapper,
    private val chatChoiceMapper: ChatChoiceMapper,
    private val effectMapper: EpisodeMapper,
) : BaseConverter<ChatMessageWrapper, ChatMessage>() {

    /**
     * A missing asset becomes Asset.EMPTY and missing metadata becomes AssetRef.DEFAULT, so
     * neither is ever null.
     */
    override fun convert(from: ChatMessageWrapper): ChatMessage {
        return ChatMessage(
            id = from.message.id,
            // stored type ordinal to chat message type value, 1 for the first and any unmatched one
            type = when (ItemTypes.index(from.message.type)) {
                // Each index from 1 to 8 maps to one more than itself. For example, 4 gives 5 and
                // 8 gives 9.
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                7 -> 8
                8 -> 9
                else -> 1
            },
            userId = from.message.userId,
            text = from.message.text,
            subItem = from.subItem?.let {
                // Choices are attached to the converted sub item afterwards, and no choices gives
                // an empty list. Without a sub item, the choices are ignored.
                subItemMapper.convert(it).also { s ->
                    s.choices = from.choices?.let(chatChoiceMapper::mapList) ?: emptyList()
                }
            },
            asset = from.asset?.let(assetMapper::toAssetDomain) ?: Asset.EMPTY,
            assetMetadata = from.assetMetadata?.let(assetMetadataMapper::toChoice) ?: AssetRef.DEFAULT,
            isPremium = from.message.isPremium,
            callAccepted = from.message.callAccepted,
            effects = effectMapper.mapList(from.effects)
        )
    }
}

/** The name this mapper calls the stored message's phoneCallAccepted by. */
private val EpisodeContentItemEntity.callAccepted get() = phoneCallAccepted

/**
 * ChatMessage with its type as this mapper gives it, the type's value counted from 1 (1 is the
 * first ChatMessage.Type). It hands on to the constructor.
 */
private fun ChatMessage(
    id: String,
    type: Int,
    userId: String,
    text: String,
    subItem: SubItem?,
    asset: Asset,
    assetMetadata: AssetRef,
    isPremium: Boolean,
    callAccepted: Boolean,
    effects: List<Effect>,
) = app.chat.ChatMessage(
    id = id,
    type = ChatMessage.Type.values()[type - 1],
    userId = userId,
    text = text,
    subItem = subItem,
    asset = asset,
    assetMetadata = assetMetadata,
    isPremium = isPremium,
    callAccepted = callAccepted,
    effects = effects,
)
