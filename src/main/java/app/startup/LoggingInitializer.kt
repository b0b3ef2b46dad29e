package app.startup

import app.domain.init.AppInitializer
import app.logging.AnalyticsLogTree
import timber.log.Timber

/**
 * Plants the log tree that forwards Timber's entries to analytics.
 */
class LoggingInitializer(private val analyticsLogTree: AnalyticsLogTree) : AppInitializer {

    override fun init() {
        Timber.plant(analyticsLogTree)
    }
}
