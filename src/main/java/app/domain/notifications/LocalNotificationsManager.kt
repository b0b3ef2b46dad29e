package app.domain.notifications

interface LocalNotificationsManager {
    /** Runs the local-notification worker for the episode after delay seconds. */
    fun schedule(episodeId: String, delay: Long)

    /** Runs the worker's first run for the episode now; that run schedules the episode's first reminder. */
    fun start(episodeId: String)

    /** Drops the episode's pending worker run, so no reminder of it shows. */
    fun cancel(episodeId: String)
}
