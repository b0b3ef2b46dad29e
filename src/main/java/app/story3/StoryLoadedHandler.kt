package app.story3

import timber.log.Timber

class StoryLoadedHandler(presenter: StoryPresenter) :
    () -> Unit {
    /**
     * This only logs, and the presenter is never called here.
     */
    override fun invoke() {
        Timber.d("Story loaded")
    }
}
