package app.feed.viewmodel

import timber.log.Timber

class GroupUpdateFailedHandler(
    private val receiver: StoryGroupViewModel
) : (Throwable) -> Unit {

    /**
     * A failure changes no state, so the last shown group stays visible.
     */
    override fun invoke(error: Throwable) {
        Timber.e(error, "onGroupUpdateFailed, error = ${error.message}")
    }
}
