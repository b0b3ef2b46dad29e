package app.feed.viewmodel

import app.di.factory.GetEpisodeUseCase
import app.story2.Story

class OpenEpisodeFunction2(
    private val viewModel: ReadingListViewModel,
    private val storyId: String
) : (Story) -> Unit {

    override fun invoke(story: Story) {
        // A story without a current episode opens nothing, and no details request is made.
        val episodeId = story.currentEpisode?.id ?: return
        viewModel.disposables.add(
            viewModel.getEpisodeDetailsUseCase.execute(
                GetEpisodeUseCase.GetEpisodeParams(episodeId),
                EpisodeDetailsFunction(viewModel, story, storyId)
            )
        )
    }
}
