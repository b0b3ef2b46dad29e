package app.feed.navigation

import app.di.factory.StoryListUseCase
import app.feed.dialog.ConfirmDeleteDialog
import app.feed.state.ReadingListState
import com.veltelio.after11pm.presentation.feed.fragments.ReadingListFragment

class ReadingListSubmitFunction(
        private val fragment: ReadingListFragment,
        private val controller: ConfirmDeleteDialog
) : () -> Unit {
    override fun invoke() {
        // Removes the selected stories from the reading list, then closes the dialog
        (fragment.viewModel.stateLiveData.value as ReadingListState.Success?)?.items
                ?.filter { it.bookmarked }
                ?.map { it.story.storyId }
                ?.let {
                    // An empty selection still runs the use case with an empty id list. The result
                    // is added to the view model's disposables.
                    fragment.viewModel.disposables.add(
                            fragment.viewModel.removeFromReadingListUseCase.execute(StoryListUseCase.StoryIdsParams(it)))
                }
        // Closes even when the state is null and nothing was removed.
        controller.dismiss()
    }
}
