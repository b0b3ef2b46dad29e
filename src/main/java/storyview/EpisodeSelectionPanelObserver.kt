package storyview

import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.story.view.FentaRioPanelView
import fentario.SeasonModel
import ui.showToast

/**
 * Observer of the episodes panel's view model; the kind picks what the value does: 0 the story's
 * seasons become the panel's tabs, 1 (an episode that opens on a screen this version does not have)
 * shows the unsupported-episode message.
 */
class EpisodeSelectionPanelObserver(
    private val panel: FentaRioPanelView,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val seasons = value as List<SeasonModel>
                val tabLayout = panel.binding.tabLayout as TabLayout
                // Seasons are sent again on every story update; the tabs are rebuilt only when the
                // seasons' titles changed, so the chosen tab stays.
                val titles = (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)?.text?.toString() }
                if (titles == seasons.map { it.title }) {
                    return
                }
                tabLayout.removeAllTabs()
                for (season in seasons) {
                    val tab = tabLayout.newTab()
                    tab.setText(season.title)
                    // The first tab added is the selected one.
                    tabLayout.addTab(tab, tabLayout.tabCount == 0)
                }
            }
            1 -> panel.context.showToast(R.string.chat_unsupported_item)
            else -> throw IllegalArgumentException("No episodes panel observer of kind $kind")
        }
    }
}
