package clicks

import android.view.View
import app.analytics2.AnalyticsEvent
import com.veltelio.after11pm.presentation.story.view.FentaRioPanelView

/**
 * Click listener whose kind picks the action on its target. Kind 16 is the episodes panel's close
 * button: the close is tracked and the panel slides away.
 */
class ClickAction(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            16 -> {
                val panel = target as FentaRioPanelView
                panel.analytics.trackEvent(AnalyticsEvent.EpisodesMenuCloseClicked, mapOf("story_id" to panel.storyId))
                panel.hidePanel()
            }
            else -> throw IllegalArgumentException("No click action of kind $kind")
        }
    }
}
