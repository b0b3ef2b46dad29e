/*
 * Immutable data class holding a user's id, two asset ids, name and description.
 */
package app.chatdata

data class EpisodeItemUserEntity(
    @JvmField
    val id: String,
    @JvmField
    val assetId: String,
    @JvmField
    val largeAvatarAssetId: String,
    @JvmField
    val userName: String,
    @JvmField
    val userDescription: String,
)
