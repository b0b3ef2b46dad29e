package app.feed.viewmodel

import timber.log.Timber

class FeedSubscriptionErrorHandler(
    private val receiver: FeedViewModel
) : (Throwable) -> Unit {

    /**
     * Passes the error and its message on; no view state changes here.
     */
    override fun invoke(error: Throwable) {
        Timber.e(error, "onFeedSubscriptionError, error = ${error.message}")
    }
}
