/*
 * Pairs an asset id with a duration and an optional thumbnail.
 */
package app.story.entity

data class AssetMetaDataEntity(@JvmField val assetId: String, @JvmField val duration: Long, @JvmField val thumbnail: String?)
