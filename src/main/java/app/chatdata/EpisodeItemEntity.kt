package app.chatdata

/**
 * episodeId defaults to empty, can be reassigned, and still affects equality.
 */
data class EpisodeItemEntity(
    val id: String,
    val type: Int,
    val ownerUserId: String = "",
    var episodeId: String = "",
    val backgroundAssetId: String = ""
)
