/*
 * Plain class compared by reference; id may be null, and episodeId can be reassigned.
 */
package app.chatdata

class NotificationEntity (
    @JvmField
    val id: String?,
    @JvmField
    val notificationId: String,
    @JvmField
    var episodeId: String,
)
