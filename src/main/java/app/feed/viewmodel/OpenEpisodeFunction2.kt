/*
 * Starts loading episode details for a story's current episode. The result goes to an
 * EpisodeDetailsFunction bound to the same story and story id.
 */
package app.feed.viewmodel

import ad.r_2
import app.di.factory.GetEpisodeUseCase
import app.story2.Story
import app.story2.episodeId

class OpenEpisodeFunction2(
    private val viewModel: ReadingListViewModel,
    private val storyId: String
) : (Story) -> Unit {

    override fun invoke(story: Story) {
        // Does nothing when the story has no current episode or that episode has no id.
        val episodeId = story.currentEpisode?.episodeId ?: return
        r_2.J(
            viewModel.disposables,
            viewModel.getEpisodeDetailsUseCase.execute(
                GetEpisodeUseCase.GetEpisodeParams(episodeId),
                EpisodeDetailsFunction(viewModel, story, storyId)
            )
        )
    }
}
