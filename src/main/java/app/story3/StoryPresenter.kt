/*
 * View model for a story screen. It holds the use cases, image scale resolver and resource manager
 * that the story handlers call. It also holds observable title, subtitle and season title values
 * and a one-shot events stream. StoryUpdatedHandler fills the three text values from each story
 * update.
 */
package app.story3

import androidx.lifecycle.q_2
import app.di.factory.LoadStoryDetailsUseCase
import app.di.factory.LoadStoryScaleUseCase
import app.di.factory.SetStoryPreviewUseCase
import app.di.factory.UpdateUserUseCase
import app.image.ImageScaleResolver
import app.image.ResourceManager
import app.ui.SingleLiveEvent
import app.viewmodel.UpdateUserViewModel

class StoryPresenter(
    updateUserUseCase: UpdateUserUseCase,
    private val subscribeStoryUpdatesUseCase: LoadStoryDetailsUseCase,
    private val fetchStoryDetailsUseCase: LoadStoryScaleUseCase,
    val updateStoryPreviewUseCase: SetStoryPreviewUseCase,
    val imageScaleResolver: ImageScaleResolver,
    val resourceManager: ResourceManager
) : UpdateUserViewModel(updateUserUseCase) {
    /** The story fetch and updates under the names the coming-soon screen calls them by. */
    val fetchStoryDetails get() = fetchStoryDetailsUseCase

    val subscribeStoryUpdates get() = subscribeStoryUpdatesUseCase

    /**
     * StoryUpdatedHandler sets this to the resource string of the last season's cover, not to
     * text.
     */
    val subtitle = q_2<String>()
    val title = q_2<String>()
    val seasonTitle = q_2<String>()
    val events: SingleLiveEvent<Any> = SingleLiveEvent()
}
