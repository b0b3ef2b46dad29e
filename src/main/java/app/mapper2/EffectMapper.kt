package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.ChatAssetEntity
import com.veltelio.after11pm.data.api.models.story.episode.content.EffectApiModel

class EffectMapper : BaseConverter<EffectApiModel, ChatAssetEntity>() {

    override fun convert(from: EffectApiModel): ChatAssetEntity {
        // Effect type 1 gives 2, 2 gives 3, and any other value gives 1. The chat item id is left
        // empty here.
        val type = when (from.type) {
            1 -> 2
            2 -> 3
            else -> 1
        }

        return ChatAssetEntity(
            id = from.id,
            type = type,
            count = from.repeatCount,
            assetId = from.asset.assetId,
            chatContentItemId = ""
        )
    }

}
