package app.story3

import timber.log.Timber
import kotlin.jvm.internal.Lambda

class EpisodeDownloadErrorHandler(
    private val presenter: StoryEpisodesViewModel,
    private val seasonId: String,
    private val episodeId: String
) : Lambda<Unit>(1),
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Failed to download episode: ${throwable.message}")
        // Logging happens even when the episode is gone from the map, since only the flags need
        // the entry.
        presenter.episodesBySeason[seasonId]?.get(episodeId)?.apply {
            showDownloadProgress = false
            showDownloadError = true
            presenter.updateEpisodes()
        }
    }
}
