/*
 * Confirms a cache clear: it logs the confirmation, starts the clear with success and error
 * callbacks, and keeps the returned job in the presenter's jobs. The receiver must be a
 * SettingsPresenter, or the cast throws.
 */
package app.settings.actions

import app.analytics2.AnalyticsEvent
import app.settings.presenter.ClearCacheErrorCallback
import app.settings.presenter.ClearCacheSuccessCallback
import com.veltelio.after11pm.presentation.settings.presenter.SettingsPresenter

class ClearCacheClickAction(private val receiver: Any?) :
    () -> Unit {
    override fun invoke() {
        val presenter = receiver as SettingsPresenter
        presenter.analytics.trackEvent(AnalyticsEvent.ClearCacheConfirmed)
        presenter.jobs.add(
            presenter.clearCacheUseCase.execute(ClearCacheSuccessCallback(presenter), ClearCacheErrorCallback(presenter))
        )
    }
}
