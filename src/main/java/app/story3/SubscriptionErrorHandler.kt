package app.story3

import timber.log.Timber

class SubscriptionErrorHandler(presenter: StoryPresenter) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Errors are only logged, so title, seasonTitle and subtitle keep their last values.
        Timber.e(throwable, "On story subscription error: ${throwable.message}")
    }
}
