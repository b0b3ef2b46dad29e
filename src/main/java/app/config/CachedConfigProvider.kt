/*
 * Serves the Config from ConfigRepository.getRemoteConfigSync and keeps it in memory: get fetches
 * only when nothing is held yet, while refresh always replaces the held value with a new blocking
 * fetch.
 */
package app.config

import app.content.Config
import app.provider3.DataProvider
import domain.ConfigRepository
import fl.a_2

class CachedConfigProvider(
        private val configurationRepository: ConfigRepository
) : DataProvider {

    private var cachedConfig: Config? = null

    override fun refresh() {
        cachedConfig = configurationRepository.getConfig()
        a_2.a.a("Invalidate config: $cachedConfig")
    }

    override fun get(): Config {
        a_2.a.a("Provide config: $cachedConfig")
        var config = cachedConfig
        // Null means no fetch has completed yet, so the first get does the blocking fetch itself
        // and caches it for later calls.
        if (config == null) {
            config = configurationRepository.getConfig()
            cachedConfig = config
        }
        return config
    }
}

/** The name this provider calls ConfigRepository.getRemoteConfigSync by. */
private fun ConfigRepository.getConfig(): Config = getRemoteConfigSync()
