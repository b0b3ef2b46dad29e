/*
 * Click callback that wraps the clicked story id in a StoryId and sets it as openEvent's value.
 */
package com.veltelio.after11pm.presentation.feed.fragments

import app.model.value.StoryId
import app.feed.viewmodel.StoryGroupViewModel

internal class ComingSoonClickHandler(private val viewModel: StoryGroupViewModel) : (String) -> Unit {
    override fun invoke(storyId: String) {
        viewModel.openEvent.value = StoryId(storyId)
    }
}
