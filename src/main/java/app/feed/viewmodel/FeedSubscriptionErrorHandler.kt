/*
 * Passes a feed subscription failure to a_2.a.d, together with a message built from its text.
 */
package app.feed.viewmodel

import fl.a_2

class FeedSubscriptionErrorHandler(
    private val receiver: FeedViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        a_2.a.d(error, "onFeedSubscriptionError, error = ${error.message}")
    }
}
