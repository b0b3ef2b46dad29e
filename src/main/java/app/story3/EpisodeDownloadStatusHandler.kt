/*
 * Applies download state updates to one episode in the view model's episodesBySeasonId map and
 * republishes the episodes after each change.
 */
package app.story3

import episode.model.DownloadState
import kotlin.jvm.internal.Lambda

class EpisodeDownloadStatusHandler(
    private val presenter: StoryEpisodesViewModel,
    private val seasonId: String,
    private val episodeId: String
) : Lambda<Unit>(1),
    (DownloadState) -> Unit {
    override fun invoke(downloadStatus: DownloadState) {
        // Other DownloadState cases, and episodes missing from the map, leave everything
        // unchanged.
        when (downloadStatus) {
            is DownloadState.Completed -> presenter.episodesBySeasonId[seasonId]?.get(episodeId)?.apply {
                showDownloadProgress = false
                justDownloaded = true
                presenter.updateEpisodes()
            }

            is DownloadState.Downloading -> {
                // Each progress step clears any earlier error, so a retried download stops showing
                // it.
                presenter.episodesBySeasonId[seasonId]?.get(episodeId)?.apply {
                    showDownloadError = false
                    downloadProgress = downloadStatus.progress
                    presenter.updateEpisodes()
                }
            }
        }
    }
}
