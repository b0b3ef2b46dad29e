/*
 * Story-click callback that sets selectedEvent when the device is online or the story has
 * downloaded content, and otherwise sets refreshEvent.
 */
package com.veltelio.after11pm.presentation.feed.fragments

import app.model.value.StoryId
import app.feed.viewmodel.StoryGroupViewModel

internal class StoryGroupClickHandler(private val viewModel: StoryGroupViewModel) : (String) -> Unit {
    override fun invoke(storyId: String) {
        when {
            // An id absent from storiesById counts as not downloaded.
            viewModel.connectivityProvider.isConnected() || viewModel.storiesById[storyId]?.hasDownloadedContent == true -> {
                viewModel.selectedEvent.value = StoryId(storyId)
            }
            else -> viewModel.refreshEvent.value = null
        }
    }
}
