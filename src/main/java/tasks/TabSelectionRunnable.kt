package tasks

import app.story3.StoryEpisodesViewModel

/**
 * Runs a tab change on the episodes panel's view model. Kind 1: the season at the tab's position
 * becomes the selected one, and its episodes are listed.
 */
class TabSelectionRunnable(
    private val viewModel: StoryEpisodesViewModel,
    private val position: Int,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                // Tabs are added in the seasons' order, so a tab's position is its season's index.
                viewModel.selectedSeasonId = viewModel.seasons.keys.elementAtOrNull(position) ?: ""
                viewModel.updateEpisodes()
            }
            else -> throw IllegalArgumentException("No tab selection of kind $kind")
        }
    }
}
