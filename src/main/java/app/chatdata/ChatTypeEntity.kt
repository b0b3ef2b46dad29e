/*
 * Pairs a read-only id with a read-only integer type.
 */
package app.chatdata

class ChatTypeEntity(
    @JvmField
    val id: String,
    @JvmField
    val type: Int,
)
