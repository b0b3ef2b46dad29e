package app.mapper2

import app.bridge.BaseConverter
import app.chat.Effect
import app.relations.EffectWithAsset
import app.chatdata.ChatAssetEntity
import enums.ItemTypes
import app.story.Asset

class EpisodeMapper(
    private val assetMapper: AssetDomainMapper
) : BaseConverter<EffectWithAsset, Effect>() {

    override fun convertElement(from: EffectWithAsset): Effect {
        return Effect(
            itemId = from.effect.id,
            type = when(EffectType.values()[ItemTypes.index(from.effect.type)]) {
                EffectType.PRESET_SCENE -> app.chat.EffectType.PRESET_SCENE
                EffectType.TAKEOVER -> app.chat.EffectType.TAKE_OVER
                EffectType.PLAYGROUND -> app.chat.EffectType.PLAYGROUND
            },
            repeatCount = from.effect.repeatCount,
            effectAsset = assetMapper.toAssetDomain(from.asset)
        )
    }
}

/** The name this mapper calls the stored effect's count by. */
private val ChatAssetEntity.repeatCount get() = count

/**
 * Effect under the parameter names this mapper gives it: itemId is id and effectAsset asset. It
 * hands on to Effect's constructor.
 */
private fun Effect(
    itemId: String,
    type: app.chat.EffectType,
    repeatCount: Int,
    effectAsset: Asset,
) = app.chat.Effect(
    id = itemId,
    type = type,
    repeatCount = repeatCount,
    asset = effectAsset,
)
