package app.mapper2

import app.bridge.BaseConverter
import app.story.AssetRef
import app.story.entity.AssetMetaDataEntity

class ChoiceMapper : BaseConverter<AssetMetaDataEntity, AssetRef>() {

    override fun convertElement(from: AssetMetaDataEntity): AssetRef {
        return toChoice(
            from = from
        )
    }

    fun toChoice(
        from: AssetMetaDataEntity
    ): AssetRef {
        // Keeps only id, duration and thumbnail from the metadata entity.
        return AssetRef(
            assetId = from.assetId,
            size = from.duration,
            path = from.thumbnail
        )
    }
}

/**
 * The name the root component gives SingletonProviderI: a new ChoiceMapper on each get, handed on to
 * SingletonProviderI.
 */
class ChoiceMapperFactory private constructor() : dj.a_2<ChoiceMapper> {
    override fun get(): ChoiceMapper = SingletonProviderI.InstanceHolder.INSTANCE.get() as ChoiceMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = ChoiceMapperFactory()
        }
    }
}
