package storydetail

import model.Story
import app.di.factory.StoryFilterUseCase

class StoryLoadedHandler(
    private val viewModel: StoryDetailsViewModel
) : (Story) -> Unit {
    /**
     * The story is published before similar stories are requested, so the details still show when
     * that request fails.
     */
    override fun invoke(story: Story) {
        viewModel.storyLiveData.setValue(story)

        val storyParams = StoryFilterUseCase.StoryParams(story, viewModel.imageScaleResolver.resolveImageScale())
        viewModel.disposables.add(
            viewModel.provideSimilarStoriesUseCase.execute(
                storyParams,
                onSuccess = RecommendedStoriesHandler(viewModel),
                onFailure = ReadMoreErrorHandler
            )
        )
    }
}
