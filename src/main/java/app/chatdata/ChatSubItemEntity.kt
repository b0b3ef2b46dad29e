package app.chatdata

/**
 * Plain class, so equality is by identity, not by field values.
 */
class ChatSubItemEntity (
    var id: String,
    var order: Int,
    var subItemId: String,
    val title: String,
    val body: String,
)
