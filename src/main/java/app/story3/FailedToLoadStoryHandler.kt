package app.story3

import timber.log.Timber

class FailedToLoadStoryHandler(presenter: StoryPresenter) : (Throwable) -> Unit {
    /**
     * Logs the throwable with its message and changes no presenter state.
     */
    override fun invoke(throwable: Throwable) = Timber.e(throwable, "Failed to load story: ${throwable.message}")
}
