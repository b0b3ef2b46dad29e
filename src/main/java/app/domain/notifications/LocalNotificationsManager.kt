package app.domain.notifications

interface LocalNotificationsManager {
    /** Runs the local-notification worker for the episode after delay seconds. */
    fun schedule(episodeId: String, delay: Long)
}
