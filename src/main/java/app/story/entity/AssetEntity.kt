package app.story.entity

data class AssetEntity(
    val id: String,
    val type: Int,
    val url: String,
    val hash: String,
    val size: Long,
    val scale: Float,
    val localPath: String,
    val localHash: String
) {
    /**
     * Returns a new instance with only localPath and localHash replaced, leaving this one
     * unchanged.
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
