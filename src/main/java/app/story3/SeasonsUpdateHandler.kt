/*
 * Merges a loaded Story into the StoryEpisodesViewModel's season and episode maps, then publishes
 * the seasons and refreshes the episodes. Every update rebuilds the seasonsMap entry of each
 * season. Episodes of a season already in the map are updated in place, so other per-episode state
 * survives. A season not yet in the map gets a new episode map built through fentaRioModelMapper.
 */
package app.story3

import fentario.SeasonModel
import app.story2.Story
import kotlin.jvm.internal.FunctionReference
import androidx.lifecycle.j
import app.story2.seasonId
import app.story2.episodeId

class SeasonsUpdateHandler(presenter: StoryEpisodesViewModel) :
    (Story) -> Unit {
    private val receiver: Any? = presenter

    override fun invoke(story: Story) {
        val viewModel = receiver as StoryEpisodesViewModel
        // With no current season the whole update is skipped, including the publish and the
        // refresh.
        if (story.currentSeason != null) {
            story.seasons.forEach { season ->
                viewModel.seasonsMap[season.seasonId] =
                    SeasonModel(season.seasonId, season.seasonTitle, season.seasonIndex)
                if (season.seasonId in viewModel.episodesBySeasonId) {
                    // Only episodes already in the map are updated; new episodes of a known season
                    // are not added here.
                    season.episodes.forEach { episode ->
                        viewModel.episodesBySeasonId[season.seasonId]
                            ?.get(episode.episodeId)
                            ?.let {
                                // Only downloaded, title and reading progress are copied, so the
                                // download progress and error flags set by the download handlers
                                // stay as they are.
                                it.downloaded = episode.downloaded
                                it.title = episode.episodeTitle
                                it.readingProgress = episode.readingProgress
                            }
                    }
                } else {
                    // Episodes are inserted in reverse list order
                    viewModel.episodesBySeasonId[season.seasonId] =
                        season.episodes.asReversed().associate { episode ->
                            episode.episodeId to
                                viewModel.fentaRioModelMapper.map(episode)
                        }
                            .toMutableMap()
                }
            }
            viewModel.seasonsLiveData.j(viewModel.seasonsMap.values.toList())
            // Runs after both maps are filled, so the episode refresh sees this story's data.
            viewModel.updateEpisodes()
        }
    }
}
