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
            id = from.effectId,
            type = type,
            repeatCount = from.repeatCount,
            assetId = from.asset.assetId,
            chatEpisodeItemId = ""
        )
    }

}

/**
 * The name the root component gives SingletonProviderA: a new EffectMapper on each get, handed on to
 * SingletonProviderA.
 */
class EffectMapperFactory private constructor() : dj.a_2<EffectMapper> {
    override fun get(): EffectMapper = SingletonProviderA.InstanceHolder.INSTANCE.get() as EffectMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = EffectMapperFactory()
        }
    }
}

/**
 * ChatAssetEntity under the parameter names this mapper gives it: repeatCount is count and
 * chatEpisodeItemId chatContentItemId. It hands on to ChatAssetEntity's constructor.
 */
private fun ChatAssetEntity(
    id: String,
    type: Int,
    repeatCount: Int,
    assetId: String,
    chatEpisodeItemId: String,
) = app.chatdata.ChatAssetEntity(
    id = id,
    type = type,
    count = repeatCount,
    assetId = assetId,
    chatContentItemId = chatEpisodeItemId,
)

/** The name this mapper calls the API effect's id by. */
private val EffectApiModel.effectId get() = id
