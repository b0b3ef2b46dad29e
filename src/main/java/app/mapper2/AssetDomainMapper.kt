/*
 * Converts stored asset entities to domain assets and back. The type is matched by its value,
 * falling back to the first AssetType constant when no value matches. The scale is compared with
 * exact float equality against each DensityBucket's scale and falls back to XHDPI. So a stored
 * scale that differs from a bucket's only by rounding becomes XHDPI. On the way back the bucket's
 * own scale float is stored, so such an entity's scale comes back as XHDPI's scale and not as its
 * original value.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.density.DensityBucket
import app.story.Asset
import app.story.AssetType
import app.story.entity.AssetEntity

class AssetDomainMapper : BaseConverter<AssetEntity, Asset>() {

    override fun convertElement(from: AssetEntity): Asset {
        return toAssetDomain(
            from = from
        )
    }

    fun toAssetDomain(
        from: AssetEntity
    ): Asset {
        return Asset(
            assetId = from.id,
            type = AssetType.values().find { it.value == from.type } ?: AssetType.values().first(),
            url = from.url,
            hash = from.hash,
            size = from.size,
            scale = DensityBucket.values().find { it.scale == from.scale } ?: DensityBucket.XHDPI,
            localPath = from.localPath,
            localHash = from.localHash
        )
    }

    fun toAssetModel(
        from: Asset
    ): AssetEntity {
        return AssetEntity(
            id = from.assetId,
            type = AssetEntityType.values().find { it.value == from.type.value } ?: AssetEntityType.values().first(),
            url = from.url,
            hash = from.hash,
            size = from.size,
            scale = from.scale.scale,
            localPath = from.localPath,
            localHash = from.localHash,
        )
    }
}

/**
 * The name the root component gives SingletonProviderF: a new AssetDomainMapper on each get, handed on to
 * SingletonProviderF.
 */
class AssetDomainMapperFactory private constructor() : dj.a_2<AssetDomainMapper> {
    /**
     * The cast throws ClassCastException if SingletonProviderF's instance is not an
     * AssetDomainMapper.
     */
    override fun get(): AssetDomainMapper = SingletonProviderF.InstanceHolder.INSTANCE.get() as AssetDomainMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = AssetDomainMapperFactory()
        }
    }
}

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
