/*
 * Renders a flat list of story cards from StoryListState, adding models only for the Loaded state,
 * so any other state yields an empty list. Each card is marked unavailable when offline and not
 * new. Coming-soon stories carry a warning and send taps to comingSoonClicked rather than
 * storyClicked.
 */
package com.veltelio.after11pm.presentation.feed.adapter.controller

import com.airbnb.epoxy.TypedEpoxyController
import connectivity.ConnectivityProvider
import app.story.epoxy.StoryItem
import app.story.epoxy.StoryListState
import app.feed.StoryEpoxyModel as StoryEpoxyModel_
import app.image.ResourceManager
import app.story.ShortStory

class StoryGroupController constructor(
    private val resourceManager: ResourceManager,
    private val connectivityProvider: ConnectivityProvider
) : TypedEpoxyController<StoryListState>() {

    var storyClicked: ((String) -> Unit)? = null

    var comingSoonClicked: ((String) -> Unit)? = null

    private fun buildStories(items: List<StoryItem>) {
        items.forEach { item ->
            val story = item.story
            // Offline with newContent true keeps the card available, while offline and not new
            // marks it unavailable.
            val isOfflineAndNotNew = !connectivityProvider.isOnline() && !story.isNew

            StoryEpoxyModel_()
                .id(story.storyId)
                .storyId(story.storyId)
                .title(story.title)
                .resourceManager(resourceManager)
                .asset(story.preview)
                .premium(story.isPremium)
                .checked(story.isCompleted)
                .warning(story.comingSoon)
                .unavailable(isOfflineAndNotNew)
                .localHash(story.preview.localHash)
                .episodesCount(story.episodesCount)
                .cardSelected(if (story.comingSoon) comingSoonClicked else storyClicked)
                .addTo(this)
        }
    }

    override fun buildModels(data: StoryListState) {
        if (data is StoryListState.Loaded) {
            buildStories(data.items)
        }
    }
}

/**
 * The name StoryGroupController asks the connectivity provider by.
 */
private fun ConnectivityProvider.isOnline() = isConnected()

/**
 * The names StoryGroupController reads a story's flags by.
 */
private val ShortStory.isNew get() = newContent

private val ShortStory.isCompleted get() = completed
