package app.story.entity

/**
 * thumbnail may be null; as a data class, equal fields mean equal instances.
 */
data class AssetMetaDataEntity(val assetId: String, val duration: Long, val thumbnail: String?)
