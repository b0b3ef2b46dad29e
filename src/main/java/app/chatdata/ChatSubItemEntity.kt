/*
 * Plain holder whose id, order and subItemId are reassignable while title and body are fixed.
 */
package app.chatdata

class ChatSubItemEntity (
    @JvmField
    var id: String,
    @JvmField
    var order: Int,
    @JvmField
    var subItemId: String,
    @JvmField
    val title: String,
    @JvmField
    val body: String,
)
