package app.di2

import app.tasks.DispatchRunnable

class ClearStoryCacheAction(
    val repository: StoriesRepository,
    val storyId: String
) : () -> Unit {
    override fun invoke() {
        // All work of the runnable happens inside one storiesDatabase transaction.
        repository.storiesDatabase.runInTransaction(DispatchRunnable(repository, storyId, 4))
    }
}
