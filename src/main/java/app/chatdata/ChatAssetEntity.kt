package app.chatdata

/**
 * Plain class with identity equality; only chatContentItemId can be reassigned later.
 */
class ChatAssetEntity(
    val id: String,
    val type: Int,
    val count: Int,
    val assetId: String,
    var chatContentItemId: String,
)
