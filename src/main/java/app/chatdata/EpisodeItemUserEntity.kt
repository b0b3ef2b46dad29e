package app.chatdata

/**
 * All fields are val; change a field with copy(), not assignment.
 */
data class EpisodeItemUserEntity(
    val id: String,
    val assetId: String,
    val largeAvatarAssetId: String,
    val userName: String,
    val userDescription: String,
)
