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
            id = from.assetId,
            duration = from.duration,
            thumbnail = from.thumbnail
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

/**
 * AssetRef under the parameter names this mapper gives it: id is assetId, duration size and
 * thumbnail path. It hands on to AssetRef's constructor.
 */
private fun AssetRef(
    id: String,
    duration: Long,
    thumbnail: String?,
) = app.story.AssetRef(
    assetId = id,
    size = duration,
    path = thumbnail,
)
