package app.notes

/**
 * State of the download-state button shown at the end of a notes, sequence or chat item: Ready
 * offers "continue", NextEpisode offers the downloaded next episode, Failed offers a retry and
 * Downloading shows the progress (0 to 100).
 */
sealed class NotesDownloadState {
    object Ready : NotesDownloadState()
    data class NextEpisode(val title: String) : NotesDownloadState()
    object Failed : NotesDownloadState()
    data class Downloading(val progress: Int) : NotesDownloadState()

    // The states under the names the episode view model sets them by.
    companion object {
        fun Progress(progress: Int): NotesDownloadState = Downloading(progress)

        /** Ready with a title is the downloaded next episode (NextEpisode); Ready alone is the Ready object. */
        fun Ready(title: String): NotesDownloadState = NextEpisode(title)

        val Error: NotesDownloadState get() = Failed

        val Idle: NotesDownloadState get() = Ready
    }
}
