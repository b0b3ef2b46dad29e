package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.EpisodeContentItemEntity
import com.veltelio.after11pm.data.api.models.story.episode.content.ChatItemApiModel
import com.veltelio.after11pm.data.api.models.story.episode.content.ChatItemApiModel.ChatItemType
import enums.ItemTypes

class ChatItemMapper : BaseConverter<ChatItemApiModel, EpisodeContentItemEntity> {
    constructor() : super()

    /**
     * Missing userId, text and asset become empty strings, so the entity never holds null for
     * them. Chat item types not listed below are stored as MESSAGE.
     */
    override fun convert(from: ChatItemApiModel): EpisodeContentItemEntity {
        return EpisodeContentItemEntity(
            id = from.chatItemId,
            userId = from.userId ?: "",
            type = ItemTypes.of(when (from.type) {
                // Server types are stored by their position. For example, Image is stored as
                // INFORMATION and Text as PAUSE.
                ChatItemType.Unknown -> EpisodeContentItemType.MESSAGE
                ChatItemType.Image -> EpisodeContentItemType.INFORMATION
                ChatItemType.Text -> EpisodeContentItemType.PAUSE
                ChatItemType.Video -> EpisodeContentItemType.NARRATION
                ChatItemType.Audio -> EpisodeContentItemType.NARRATION_VOICE
                ChatItemType.Line -> EpisodeContentItemType.VOICE
                ChatItemType.Note -> EpisodeContentItemType.MOMENT
                ChatItemType.Call -> EpisodeContentItemType.REPLY
                ChatItemType.Choice -> EpisodeContentItemType.PHONE_CALL
                else -> EpisodeContentItemType.MESSAGE
            }),
            isPremium = from.isPremium,
            text = from.text ?: "",
            subItemId = from.subItemId,
            assetId = from.asset?.assetId?: "",
        )
    }

}

/**
 * The name the root component gives SingletonProviderH: a new ChatItemMapper on each get, handed on to
 * SingletonProviderH.
 */
class ChatItemMapperFactory private constructor() : dj.a_2<ChatItemMapper> {
    override fun get(): ChatItemMapper = SingletonProviderH.InstanceHolder.INSTANCE.get() as ChatItemMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = ChatItemMapperFactory()
        }
    }
}
