package storydetail

import timber.log.Timber

/**
 * Similar-stories failures are only logged here and are not shown to the user.
 */
object ReadMoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "handleReadMore: story error = ${e.message}")
    }
}
