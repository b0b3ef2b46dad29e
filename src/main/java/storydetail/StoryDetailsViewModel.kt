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
import app.ui.SingleLiveEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable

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

    // The read-more screen's names.

    /** Where the screen keeps its requests (the view model's disposables). */
    val jobs: CompositeDisposable
        get() = disposables

    /** Loads the story the screen shows. */
    val loadStoryUseCase: LoadStoryUseCase
        get() = getStoryDetailsUseCase

    /**
     * Set by the back button (false: one step back) and the close button (true: back to the feed).
     */
    val closeEvent = SingleLiveEvent<Boolean>()

    fun handleBackClick() {
        closeEvent.value = false
    }

    fun handleFinishClick() {
        closeEvent.value = true
    }


}
