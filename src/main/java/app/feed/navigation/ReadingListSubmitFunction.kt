package app.feed.navigation

import app.di.factory.StoryListUseCase
import app.feed.dialog.ReadingListEditDialog
import app.feed.state.ReadingListState
import app.util.CoroutineExtensions
import com.veltelio.after11pm.presentation.feed.fragments.ReadingListFragment

class ReadingListSubmitFunction(
        private val fragment: ReadingListFragment,
        private val controller: ReadingListEditDialog
) : () -> Unit {
    override fun invoke() {
        // Removes the selected stories from the reading list, then closes the dialog
        (fragment.viewModel.stateLiveData.value as ReadingListState.Success?)?.items
                ?.filter { it.isSelected }
                ?.map { it.story.id }
                ?.let {
                    // An empty selection still runs the use case with an empty id list. The result
                    // is added to the view model's disposables.
                    CoroutineExtensions.add(fragment.viewModel.disposables,
                            fragment.viewModel.removeFromReadingListUseCase.execute(StoryListUseCase.StoryIdsParams(it)))
                }
        // Closes even when the state is null and nothing was removed.
        controller.close(false, false)
    }
}

/** The name the delete function reads a story's id by. */
private val app.story.ShortStory.id: String
    get() = storyId
