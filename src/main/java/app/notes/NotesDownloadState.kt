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

    companion object {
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
