package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.EpisodeItemEntity
import com.veltelio.after11pm.data.api.models.story.episode.content.ChatApiModel

class ChatMapper2 : BaseConverter<ChatApiModel, EpisodeItemEntity>() {

    /**
     * Every chat becomes a CHAT item. A missing owner or background asset is stored as an empty
     * string.
     */
    override fun convert(from: ChatApiModel): EpisodeItemEntity {
        return EpisodeItemEntity(
            id = from.chatId,
            type = 2,
            ownerUserId = from.ownerUserId ?: "",
            backgroundAssetId = from.backgroundAsset?.assetId ?: "",
        )
    }

}
