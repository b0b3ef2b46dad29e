/*
 * Describes an asset's remote url, hash and size, and the path and hash of its local copy.
 */
package app.story

import app.density.DensityBucket

data class Asset(
    val assetId : String = "",
    val type: AssetType = AssetType.Image,
    @JvmField
    val url: String = "",
    val hash: String = "",
    val size: Long = 0L,
    val scale: DensityBucket = DensityBucket.XHDPI,
    @JvmField
    val localPath: String = "",
    val localHash: String = ""
) {
    companion object {
        /**
         * Built from all defaults: empty strings, zero size, Image type and XHDPI scale.
         */
        val EMPTY = Asset()
    }
}
