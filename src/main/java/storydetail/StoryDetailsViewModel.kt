package storydetail

import androidx.lifecycle.q_2
import app.presentation.feed.StoryListItem
import app.image.ImageScaleResolver
import app.mapper3.ViewShortStoryMapper
import model.Story
import app.di.factory.LoadStoryUseCase
import app.di.factory.StoryFilterUseCase
import app.di.factory.UpdateUserUseCase
import app.viewmodel.UpdateUserViewModel

/**
 * The handlers in this package read these public members, so they need to stay public.
 */
class StoryDetailsViewModel(
    updateUserUseCase: UpdateUserUseCase,
    val provideSimilarStoriesUseCase: StoryFilterUseCase,
    val getStoryDetailsUseCase: LoadStoryUseCase,
    val viewShortStoryMapper: ViewShortStoryMapper,
    val imageScaleResolver: ImageScaleResolver
) : UpdateUserViewModel(updateUserUseCase) {

    /**
     * Holds the loaded story; similar stories arrive separately in similarStoriesLiveData.
     */
    val storyLiveData = q_2<Story>()

    val similarStoriesLiveData = q_2<List<StoryListItem.Story>>()


}
