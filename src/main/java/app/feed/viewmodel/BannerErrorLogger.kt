/*
 * Logs a banner group's load failure, with its message, through Timber.
 */
package app.feed.viewmodel

import timber.log.Timber

object BannerErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "banners error = " + throwable.message)
    }
}
