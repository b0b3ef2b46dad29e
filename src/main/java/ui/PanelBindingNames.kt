package ui

import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.story.view.FentaRioPanelView
import layout.SelectEpisodeBinding

/**
 * The episodes panel's views as the slide listeners read them (the panel keeps its own binding
 * private): the panel, its blurred backdrop, close button, episode list and season tabs.
 */
internal val FentaRioPanelView.binding: SelectEpisodeBinding
    get() = SelectEpisodeBinding(
        this,
        findViewById(R.id.blurringView),
        findViewById(R.id.closeButtonView),
        findViewById(R.id.recyclerView),
        findViewById(R.id.tabLayout)
    )
