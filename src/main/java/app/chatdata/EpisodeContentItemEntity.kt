package app.chatdata

/**
 * subItemId has no default, so callers must pass it, even null.
 */
data class EpisodeContentItemEntity(
    val id: String,
    val userId: String = "",
    val type: Int,
    val isPremium: Boolean,
    val text: String = "",
    val subItemId: String?,
    var episodeId: String = "",
    var episodeItemId: String = "",
    var assetId: String = "",
    var phoneCallAccepted: Boolean = false,
)
