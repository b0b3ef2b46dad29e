/*
 * Maps the recommended stories in order with the view model's mapper and sets the result on
 * similarStoriesLiveData; empty input sets an empty list.
 */
package storydetail

import app.story.ShortStory

class RecommendedStoriesHandler(
    private val viewModel: StoryDetailsViewModel
) : (List<ShortStory>) -> Unit {
    override fun invoke(recommendedStories: List<ShortStory>) {
        val mappedStories = recommendedStories.map(viewModel.viewShortStoryMapper::mapShortStory)
        viewModel.similarStoriesLiveData.setValue(mappedStories)
    }
}
