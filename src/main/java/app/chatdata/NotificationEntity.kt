package app.chatdata

/**
 * id may be null, while notificationId must always be given.
 */
class NotificationEntity (
    val id: String?,
    val notificationId: String,
    var episodeId: String,
)
