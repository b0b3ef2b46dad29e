/*
 * Data class for one content item in which only id, type, isPremium and subItemId must be passed.
 */
package app.chatdata

/**
 * The other fields default to empty strings or false, subItemId alone may be null, and the four
 * var fields can be set after construction.
 */
data class EpisodeContentItemEntity(
    @JvmField
    val id: String,
    @JvmField
    val userId: String = "",
    @JvmField
    val type: Int,
    @JvmField
    val isPremium: Boolean,
    @JvmField
    val text: String = "",
    @JvmField
    val subItemId: String?,
    @JvmField
    var episodeId: String = "",
    @JvmField
    var episodeItemId: String = "",
    @JvmField
    var assetId: String = "",
    @JvmField
    var phoneCallAccepted: Boolean = false,
)
