/*
 * Holds one asset's remote address, hash, size and scale alongside its local path and hash.
 */
package app.story.entity

data class AssetEntity(
    @JvmField
    val id: String,
    @JvmField
    val type: Int,
    @JvmField
    val url: String,
    @JvmField
    val hash: String,
    @JvmField
    val size: Long,
    @JvmField
    val scale: Float,
    @JvmField
    val localPath: String,
    @JvmField
    val localHash: String
) {
    /**
     * Builds a new instance with only the two local fields replaced; the receiver stays unchanged.
     */
    fun withLocalPaths(localPath: String, localHash: String) = AssetEntity(
        this@AssetEntity.id,
        this@AssetEntity.type,
        this@AssetEntity.url,
        this@AssetEntity.hash,
        this@AssetEntity.size,
        this@AssetEntity.scale,
        localPath, localHash
    )
}
