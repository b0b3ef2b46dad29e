/*
 * Logs errors from the story update subscription with the throwable and its message.
 */
package app.story3

import fl.a_2

class SubscriptionErrorHandler(presenter: StoryPresenter) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        a_2.a.d(throwable, "On story subscription error: ${throwable.message}")
    }
}
