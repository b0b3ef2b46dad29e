/*
 * Data class needing only id and type; the other ids default to empty strings, and only episodeId
 * is mutable.
 */
package app.chatdata

data class EpisodeItemEntity(
    @JvmField
    val id: String,
    @JvmField
    val type: Int,
    @JvmField
    val ownerUserId: String = "",
    @JvmField
    var episodeId: String = "",
    @JvmField
    val backgroundAssetId: String = ""
)
