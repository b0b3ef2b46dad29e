/*
 * Logs a failed episode download, then marks that episode as errored with its progress hidden and
 * has the view model republish its episodes.
 */
package app.story3

import fl.a_2
import kotlin.jvm.internal.Lambda

class EpisodeDownloadErrorHandler(
    private val presenter: StoryEpisodesViewModel,
    private val seasonId: String,
    private val episodeId: String
) : Lambda<Unit>(1),
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        a_2.a.d(throwable, "Failed to download episode: ${throwable.message}")
        // If the season or episode is missing from the map, only the log happens.
        presenter.episodesBySeasonId[seasonId]?.get(episodeId)?.apply {
            showDownloadProgress = false
            showDownloadError = true
            presenter.updateEpisodes()
        }
    }
}
