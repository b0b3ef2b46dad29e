/*
 * Info-click callback that branches on the reading list view model's current state: Success
 * toggles the story's bookmark, while Loading either opens the story or dismisses.
 */
package com.veltelio.after11pm.presentation.feed.fragments

import app.model.value.StoryId
import app.feed.state.ReadingListState
import app.feed.viewmodel.ReadingListViewModel

internal class ReadingListInfoClickHandler(private val viewModel: ReadingListViewModel) : (String) -> Unit {
    override fun invoke(storyId: String) {
        // Other states, a null state, or an id not in viewModel.stories do nothing.
        when (val state = viewModel.stateLiveData.value) {
            is ReadingListState.Success -> viewModel.toggleBookmark(state, storyId)
            is ReadingListState.Loading -> viewModel.stories.find {
                it.storyId == storyId
            }?.run {
                when {
                    // Opening needs connectivity or downloaded content; otherwise dismissEvent is
                    // set to null.
                    viewModel.connectivityProvider.isConnected() || hasDownloadedContent -> {
                        viewModel.resultEvent.value = StoryId(storyId)
                    }
                    else -> viewModel.dismissEvent.value = null
                }
            }
        }
    }
}
