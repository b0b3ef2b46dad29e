package app.settings.presenter

import com.veltelio.after11pm.presentation.settings.presenter.SettingsPresenter

/**
 * Clearing the cache failed: the error is recorded and observers of cacheErrorState report it.
 */
class ClearCacheErrorCallback(private val presenter: SettingsPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.analytics.recordException(error)
        presenter.cacheErrorState.value = error
    }
}
