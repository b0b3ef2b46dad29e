package app.chatdata

/**
 * Plain class, so two instances with equal id and type differ.
 */
class ChatTypeEntity(
    val id: String,
    val type: Int,
)
