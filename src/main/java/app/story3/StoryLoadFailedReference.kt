package app.story3

import timber.log.Timber

/**
 * Error callback for a story load that logs the error together with its message.
 */
class StoryLoadFailedReference(val receiver: StoryDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Failed to load story: ${error.message}")
    }
}
