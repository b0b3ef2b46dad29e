package app.feed.state

import app.model.ShortStoryModel

/**
 * Loading shows the reading list; Success is edit mode, where stories are picked for removal.
 */
sealed class ReadingListState {

    abstract val items: List<ShortStoryModel>

    class Loading(override val items: List<ShortStoryModel>) : ReadingListState()

    class Success(override val items: List<ShortStoryModel>) : ReadingListState()

}
