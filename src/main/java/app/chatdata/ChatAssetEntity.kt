/*
 * Holds one asset record; only chatContentItemId can be reassigned after construction.
 */
package app.chatdata

class ChatAssetEntity(
    @JvmField
    val id: String,
    @JvmField
    val type: Int,
    @JvmField
    val count: Int,
    @JvmField
    val assetId: String,
    @JvmField
    var chatContentItemId: String,
)
