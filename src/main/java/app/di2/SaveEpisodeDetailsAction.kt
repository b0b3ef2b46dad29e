package app.di2

import app.tasks.DispatchRunnable
import com.veltelio.after11pm.data.api.models.story.episode.EpisodeDetailsApiModel

class SaveEpisodeDetailsAction(
    val repository: StoriesRepository,
    val episodeDetails: EpisodeDetailsApiModel
) : () -> Unit {
    override fun invoke() {
        // The episode details are written within a single storiesDatabase transaction.
        repository.storiesDatabase.runInTransaction(DispatchRunnable(repository, episodeDetails, 5))
    }
}
