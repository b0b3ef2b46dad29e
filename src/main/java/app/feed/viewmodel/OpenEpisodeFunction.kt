/*
 * Opens a story's current episode, and ignores a story without one. The story goes to
 * storyNavigator, and the details request is added to the ViewModel's disposables, where
 * OnEpisodeLoadedFunction handles the details.
 */
package app.feed.viewmodel

import app.bridge.plusAssign
import app.di.factory.GetEpisodeUseCase
import app.story2.Story
import app.story2.episodeId

class OpenEpisodeFunction(private val viewModel: FeedViewModel, private val episodeId: String) :
    (Story) -> Unit {
    override fun invoke(story: Story) {
        val episodeSummary = story.currentEpisode ?: return
        viewModel.storyNavigator.setEpisodeStory(story)
        viewModel.disposables += viewModel.getEpisodeDetailsUseCase.execute(
            params = GetEpisodeUseCase.GetEpisodeParams(episodeSummary.episodeId),
            onSuccess = OnEpisodeLoadedFunction(viewModel, episodeId)
        ) // todo handle errors
    }
}
