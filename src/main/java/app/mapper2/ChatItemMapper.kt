package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.EpisodeContentItemEntity
import com.veltelio.after11pm.data.api.models.story.episode.content.ChatItemApiModel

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
            type = when (from.type) {
                // Server types are renamed to stored types here. For example, NOTE becomes
                // INFORMATION and DELAY becomes PAUSE.
                ChatItemType.MESSAGE -> EpisodeContentItemType.MESSAGE
                ChatItemType.NOTE -> EpisodeContentItemType.INFORMATION
                ChatItemType.DELAY -> EpisodeContentItemType.PAUSE
                ChatItemType.SCREEN_MESSAGE -> EpisodeContentItemType.NARRATION
                ChatItemType.SCREEN_AUDIO_MESSAGE -> EpisodeContentItemType.NARRATION_VOICE
                ChatItemType.AUDIO_MESSAGE -> EpisodeContentItemType.VOICE
                ChatItemType.VIDEO_MESSAGE -> EpisodeContentItemType.MOMENT
                ChatItemType.REPLY_MESSAGE -> EpisodeContentItemType.REPLY
                ChatItemType.PHONE_CALL -> EpisodeContentItemType.PHONE_CALL
                else -> EpisodeContentItemType.MESSAGE
            },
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

/**
 * The names this mapper gives the API's chat item types, in the API's order: MESSAGE is Unknown,
 * NOTE is Image, DELAY is Text, and so on to PHONE_CALL, which is Choice.
 */
private object ChatItemType {
    val MESSAGE = ChatItemApiModel.ChatItemType.Unknown
    val NOTE = ChatItemApiModel.ChatItemType.Image
    val DELAY = ChatItemApiModel.ChatItemType.Text
    val SCREEN_MESSAGE = ChatItemApiModel.ChatItemType.Video
    val SCREEN_AUDIO_MESSAGE = ChatItemApiModel.ChatItemType.Audio
    val AUDIO_MESSAGE = ChatItemApiModel.ChatItemType.Line
    val VIDEO_MESSAGE = ChatItemApiModel.ChatItemType.Note
    val REPLY_MESSAGE = ChatItemApiModel.ChatItemType.Call
    val PHONE_CALL = ChatItemApiModel.ChatItemType.Choice
}
