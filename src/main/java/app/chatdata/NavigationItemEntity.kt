package app.chatdata

/**
 * Equality covers both id and the reassignable episodeId, which defaults empty.
 */
data class NavigationItemEntity (
    val id: String,
    var episodeId: String = "",
)
