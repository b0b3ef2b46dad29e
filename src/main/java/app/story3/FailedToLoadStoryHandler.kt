/*
 * Logs a failed story load with the throwable and its message.
 */
package app.story3

import fl.a_2

class FailedToLoadStoryHandler(presenter: StoryPresenter) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = a_2.a.d(throwable, "Failed to load story: ${throwable.message}")
}
