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
