package startover

import app.analytics2.AnalyticsEvent
import app.di.factory.StartOverUseCase
import app.usecase.executeCompletable
import com.veltelio.after11pm.presentation.story.view.FentaRioPanelView
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * The start-over dialog's confirm action for one episode of the episodes panel: the confirm is
 * tracked, the panel closes, the episode's progress is cleared, and then the episode opens from its
 * start.
 */
class StartOverClearAction(
    private val panel: FentaRioPanelView,
    private val episodeId: String
) : () -> Unit {

    override fun invoke() {
        panel.trackEvent(AnalyticsEvent.StartOverPopupConfirmed, episodeId)
        panel.hidePanel()
        val viewModel = panel.viewModel
        viewModel.disposables += viewModel.startOverUseCase.executeCompletable(
            StartOverUseCase.Params(episodeId),
            { viewModel.onEpisodeSelected(episodeId) }
        )
    }
}
