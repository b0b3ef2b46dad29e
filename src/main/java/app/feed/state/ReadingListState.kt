package app.feed.state

import app.model.ShortStoryModel

/**
 * Loading shows the reading list; Success is edit mode, where stories are picked for removal.
 * The toolbar observer names the two modes Normal and Edit and reads items as a field, so Loading is
 * a Normal state and Success an Edit state. Not sealed: the click handlers act on the two states
 * they know and let any other value pass.
 */
abstract class ReadingListState(@JvmField val items: List<ShortStoryModel>) {

    abstract class Normal(items: List<ShortStoryModel>) : ReadingListState(items)

    abstract class Edit(items: List<ShortStoryModel>) : ReadingListState(items)

    class Loading(items: List<ShortStoryModel>) : Normal(items)

    class Success(items: List<ShortStoryModel>) : Edit(items)

}
