package app.story3

import timber.log.Timber

/**
 * Callback for a finished story load that only writes a log line.
 */
class StoryLoadedReference(val receiver: StoryDetailsViewModel) : () -> Unit {
    override fun invoke() {
        Timber.d("Story loaded")
    }
}
