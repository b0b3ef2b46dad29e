package app.di2

import app.work.RepositoryTask
import com.veltelio.after11pm.data.api.models.feed.ContentGroupApiModel

class SaveContentGroupsAction(
    val repository: StoriesRepository,
    val contentGroups: List<ContentGroupApiModel>
) : () -> Unit {
    override fun invoke() {
        // Every content group is saved within a single storiesDatabase transaction.
        repository.storiesDatabase.runInTransaction(RepositoryTask(repository, contentGroups, 2))
    }
}
