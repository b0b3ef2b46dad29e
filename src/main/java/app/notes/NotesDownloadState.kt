package app.notes

/**
 * State of the download-state button shown at the end of a notes, sequence or chat item: Ready
 * offers "continue", NextEpisode offers the downloaded next episode, Failed offers a retry and
 * Downloading shows the progress (0 to 100).
 */
sealed class NotesDownloadState {
    object Ready : NotesDownloadState()
    data class NextEpisode(@JvmField val title: String) : NotesDownloadState()
    object Failed : NotesDownloadState()
    data class Downloading(@JvmField val progress: Int) : NotesDownloadState()

    // The states under the names the episode view model and the screens set them by.
    companion object {
        fun Progress(progress: Int): NotesDownloadState = Downloading(progress)

        /** Ready with a title is the downloaded next episode (NextEpisode); Ready alone is the Ready object. */
        fun Ready(title: String): NotesDownloadState = NextEpisode(title)

        val Error: NotesDownloadState get() = Failed

        val Idle: NotesDownloadState get() = Ready

        /**
         * The sequence screen's name for Ready: the item has ended and "continue" is offered.
         */
        val Completed: NotesDownloadState
            get() = Ready

        /**
         * The chat's name for Ready: the item is finished and "continue" is offered.
         */
        val Finished: NotesDownloadState get() = Ready
    }
}
