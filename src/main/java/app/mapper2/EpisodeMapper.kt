package app.mapper2

import app.bridge.BaseConverter
import app.chat.Effect
import app.relations.EffectWithAsset
import app.chatdata.ChatAssetEntity
import enums.ItemTypes

class EpisodeMapper(
    private val assetMapper: AssetDomainMapper
) : BaseConverter<EffectWithAsset, Effect>() {

    override fun convertElement(from: EffectWithAsset): Effect {
        return Effect(
            id = from.effect.id,
            type = when(EffectType.values()[ItemTypes.index(from.effect.type)]) {
                EffectType.PRESET_SCENE -> app.chat.EffectType.PRESET_SCENE
                EffectType.TAKEOVER -> app.chat.EffectType.TAKE_OVER
                EffectType.PLAYGROUND -> app.chat.EffectType.PLAYGROUND
            },
            repeatCount = from.effect.repeatCount,
            asset = assetMapper.toAssetDomain(from.asset)
        )
    }
}

/** The name this mapper calls the stored effect's count by. */
private val ChatAssetEntity.repeatCount get() = count
