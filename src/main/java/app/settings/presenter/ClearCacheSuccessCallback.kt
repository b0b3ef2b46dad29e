package app.settings.presenter

import com.veltelio.after11pm.presentation.settings.presenter.SettingsPresenter

/**
 * The cache was cleared: observers of cacheState confirm it.
 */
class ClearCacheSuccessCallback(private val presenter: SettingsPresenter) : () -> Unit {
    override fun invoke() {
        presenter.cacheState.value = Unit
    }
}
