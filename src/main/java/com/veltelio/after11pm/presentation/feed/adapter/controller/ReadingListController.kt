/*
 * Builds the reading-list screen: each item in ReadingListState becomes a group holding its story
 * card and a checkbox, keyed by story id. A Success state switches the list into edit mode, where
 * every card is marked unavailable and every checkbox is shown. In other states the checkboxes
 * stay hidden, and a card is unavailable only when offline and not new. Card and info taps go to
 * nullable callbacks captured when models are built.
 */
package com.veltelio.after11pm.presentation.feed.adapter.controller

import com.airbnb.epoxy.TypedEpoxyController
import connectivity.ConnectivityProvider
import app.feed.CheckboxModel2 as CheckboxModel_
import app.feed.SelectableGroupModel as SelectableGroupModel_
import app.feed.StoryEpoxyModel as StoryEpoxyModel_
import app.feed.state.ReadingListState
import app.image.ResourceManager
import app.story.ShortStory
import app.model.ShortStoryModel

class ReadingListController constructor(
    private val connectivityProvider: ConnectivityProvider,
    private val resourceManager: ResourceManager
) : TypedEpoxyController<ReadingListState>() {

    var readingListStoryClicked: ((String) -> Unit)? = null

    var infoClicked: ((String) -> Unit)? = null

    override fun buildModels(data: ReadingListState) {
        // Edit mode is derived from the Success state rather than a separate flag.
        val isEditModeEnabled = data is ReadingListState.Success

        data.items.forEach { item ->
            val story = item.story

            // This includes !isEditModeEnabled, so it only matters outside edit mode; in edit mode
            // the card is unavailable anyway.
            val isOfflineAndNotNew = !isEditModeEnabled && !connectivityProvider.isOnline() && !story.isNew

            val storyModel = StoryEpoxyModel_()
                .id(story.storyId)
                .storyId(story.storyId)
                .title(story.title)
                .resourceManager(resourceManager)
                .asset(story.preview)
                .unavailable(isEditModeEnabled || isOfflineAndNotNew)
                .localHash(story.preview.localHash)
                .episodesCount(story.episodesCount)
                .premium(story.isPremium)
                .checked(story.isCompleted)
                .showCheck(true)
                .cardSelected(readingListStoryClicked)
                .infoClicked(infoClicked)

            // The checkbox is added for every item and merely hidden outside edit mode; its
            // checked state comes from the item's bookmarked flag.
            val modelMaybeWithButton = listOf(
                storyModel, CheckboxModel_()
                    .id("checkbox_${story.storyId}")
                    .checked(item.selected)
                    .showCheckbox(isEditModeEnabled)
            )

            // The group id gets a "group_" prefix so it differs from the card (bare story id) and
            // the checkbox ("checkbox_" prefix).
            SelectableGroupModel_(modelMaybeWithButton)
                .id("group_${story.storyId}")
                .addTo(this)
        }
    }
}

/**
 * The name ReadingListController asks the connectivity provider by.
 */
private fun ConnectivityProvider.isOnline() = isConnected()

/**
 * The names ReadingListController reads a story's flags by.
 */
private val ShortStory.isNew get() = newContent

private val ShortStory.isCompleted get() = completed

/**
 * The name ReadingListController reads an item's bookmark flag by.
 */
private val ShortStoryModel.selected get() = bookmarked
