package app.config

import app.content.Config
import app.provider3.DataProvider
import domain.ConfigRepository
import timber.log.Timber

class CachedConfigProvider(
        private val configurationRepository: ConfigRepository
) : DataProvider {

    private var cachedConfig: Config? = null

    /**
     * Always reloads, unlike get, which loads only when nothing is cached yet.
     */
    override fun refresh() {
        cachedConfig = configurationRepository.getRemoteConfigSync()
        Timber.d("Invalidate config: $cachedConfig")
    }

    override fun get(): Config {
        // Logged before loading, so the first call logs null.
        Timber.d("Provide config: $cachedConfig")
        var config = cachedConfig
        if (config == null) {
            config = configurationRepository.getRemoteConfigSync()
            cachedConfig = config
        }
        return config
    }
}
