/*
 * Story-click callback for the reading list that, like the info handler, toggles the bookmark in
 * the Success state. In the Loading state it prefers downloaded content over the network when
 * opening a story.
 */
package com.veltelio.after11pm.presentation.feed.fragments

import app.di.factory.LoadStoryUseCase
import extensions.track
import app.model.value.StoryId
import app.feed.state.ReadingListState
import usecase.execute
import app.feed.viewmodel.OpenEpisodeFunction2
import app.feed.viewmodel.ReadingListViewModel

internal class ReadingListStoryClickHandler(private val viewModel: ReadingListViewModel) : (String) -> Unit {
    override fun invoke(storyId: String) {
        when (val state = viewModel.stateLiveData.value) {
            is ReadingListState.Success -> viewModel.toggleBookmark(state, storyId)
            is ReadingListState.Loading -> viewModel.stories.find {
                it.storyId == storyId
            }?.run {
                when {
                    // Downloaded stories load through getStoryDetailsUseCase even offline, with
                    // OpenEpisodeFunction2 as the result callback; the returned subscription is
                    // tracked in the view model's disposables.
                    hasDownloadedContent -> {
                        viewModel.disposables.track(
                            viewModel.getStoryDetailsUseCase.execute(
                                LoadStoryUseCase.LoadStoryParams(storyId),
                                OpenEpisodeFunction2(viewModel, storyId)
                            )
                        )
                    }
                    viewModel.connectivityProvider.isConnected() -> {
                        viewModel.resultEvent.value = StoryId(storyId)
                    }
                    else -> {
                        // Neither downloaded nor connected: only dismissEvent is set.
                        viewModel.dismissEvent.value = null
                    }
                }
            }
        }
    }
}
