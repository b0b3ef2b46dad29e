package app.episode.epoxy

import com.veltelio.after11pm.presentation.story.view.EpisodeDownloadProgressView

/** The download progress view's progress, set under the name the episode row calls. */
internal fun EpisodeDownloadProgressView.setProgress(progress: Int) {
    this.progress = progress
}
