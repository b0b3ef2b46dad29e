/*
 * Either a download's Float progress or its finished EpisodeDetails.
 */
package episode.model

sealed class DownloadState {
    data class Downloading(val progress : Float) : DownloadState()
    data class Completed(val episodeDetails : EpisodeDetails) : DownloadState()
}
