package app.mapper2

import app.bridge.BaseConverter
import app.story.entity.AssetEntity
import app.story.AssetType
import com.veltelio.after11pm.data.api.models.feed.AssetApiModel

class AssetApiModelMapper : BaseConverter<AssetApiModel, AssetEntity>() {

    override fun convertElement(from: AssetApiModel): AssetEntity {
        return toAsset(
                from = from
            )
    }

    fun toAsset(
        from: AssetApiModel
    ): AssetEntity {
        // An unknown type falls back to the first enum constant, so declaration order matters;
        // missing scale becomes 1.
        return AssetEntity(
            id = from.assetId,
            type = AssetEntityType.values().find { it.value == from.type } ?: AssetEntityType.values().first(),
            url = from.url,
            hash = from.hash,
            size = from.size,
            scale = from.scale?.toFloat() ?: 1f,
            localPath = "",
            localHash = ""
        )
    }
}

/**
 * The name the root component gives SingletonProviderC: a new AssetApiModelMapper on each get, handed on to
 * SingletonProviderC.
 */
class AssetApiModelMapperFactory private constructor() : dj.a_2<AssetApiModelMapper> {
    override fun get(): AssetApiModelMapper = SingletonProviderC.InstanceHolder.INSTANCE.get() as AssetApiModelMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = AssetApiModelMapperFactory()
        }
    }
}

/** The name the asset mappers give the asset type they store. */
internal typealias AssetEntityType = AssetType

/**
 * AssetEntity with its type as this mapper gives it, an AssetType; it is stored by its value. It
 * hands on to the constructor.
 */
private fun AssetEntity(
    id: String,
    type: AssetType,
    url: String,
    hash: String,
    size: Long,
    scale: Float,
    localPath: String,
    localHash: String,
) = app.story.entity.AssetEntity(
    id = id,
    type = type.value,
    url = url,
    hash = hash,
    size = size,
    scale = scale,
    localPath = localPath,
    localHash = localHash,
)
