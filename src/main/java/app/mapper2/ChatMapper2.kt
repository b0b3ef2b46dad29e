package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.EpisodeItemEntity
import com.veltelio.after11pm.data.api.models.story.episode.content.ChatApiModel

class ChatMapper2 : BaseConverter<ChatApiModel, EpisodeItemEntity> {
    constructor() : super()

    /**
     * Every chat becomes a CHAT item. A missing owner or background asset is stored as an empty
     * string.
     */
    override fun convert(from: ChatApiModel): EpisodeItemEntity {
        return EpisodeItemEntity(
            id = from.chatId,
            type = EpisodeItemType.CHAT,
            ownerUserId = from.ownerUserId ?: "",
            backgroundAssetId = from.backgroundAsset?.assetId ?: "",
        )
    }

}

/**
 * The name the root component gives SingletonProviderZ: a new ChatMapper2 on each get, handed on to
 * SingletonProviderZ.
 */
class ChatMapper2Factory private constructor() : dj.a_2<ChatMapper2> {
    override fun get(): ChatMapper2 = SingletonProviderZ.InstanceHolder.INSTANCE.get() as ChatMapper2

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = ChatMapper2Factory()
        }
    }
}

/** The name this mapper gives the stored episode item type of a chat (2). */
private object EpisodeItemType {
    const val CHAT = 2
}
