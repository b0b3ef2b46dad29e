/*
 * On a loaded story, first publishes it to storyLiveData, then asks for similar stories at the
 * resolved image scale. Results go to RecommendedStoriesHandler and errors go to
 * ReadMoreErrorHandler, and the request is passed to r_2.J with the view model's disposables.
 */
package storydetail

import ad.r_2
import model.Story
import app.di.factory.StoryFilterUseCase
import billing.usecase.execute

class StoryLoadedHandler(
    private val viewModel: StoryDetailsViewModel
) : (Story) -> Unit {
    override fun invoke(story: Story) {
        viewModel.storyLiveData.setValue(story)

        val storyParams = StoryFilterUseCase.StoryParams(story, viewModel.imageScaleResolver.resolveImageScale())
        r_2.J(
            viewModel.disposables,
            viewModel.provideSimilarStoriesUseCase.execute(
                storyParams,
                onNext = RecommendedStoriesHandler(viewModel),
                onError = ReadMoreErrorHandler
            )
        )
    }
}
