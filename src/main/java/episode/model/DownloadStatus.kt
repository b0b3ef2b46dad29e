package episode.model

/**
 * An episode download as the story details screen follows it: the fraction done while it runs, then
 * the downloaded episode.
 */
sealed class DownloadStatus {
    class Progress(val progress: Float) : DownloadStatus()

    class Completed(val episode: EpisodeDetails) : DownloadStatus()
}
