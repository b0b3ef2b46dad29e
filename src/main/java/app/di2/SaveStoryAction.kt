package app.di2

import app.work.RepositoryTask
import com.veltelio.after11pm.data.api.models.story.StoryApiModel

class SaveStoryAction(
    val repository: StoriesRepository,
    val story: StoryApiModel
) : () -> Unit {
    override fun invoke() {
        // The story and its related rows are written within one storiesDatabase transaction.
        repository.storiesDatabase.runInTransaction(RepositoryTask(story, repository, 3))
    }
}
