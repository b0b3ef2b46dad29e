package com.veltelio.after11pm.presentation.feed.adapter.controller

import com.airbnb.epoxy.TypedEpoxyController
import connectivity.ConnectivityProvider
import app.feed.CheckboxModel2
import app.feed.SelectableGroupModel
import app.feed.StoryEpoxyModel
import app.feed.state.ReadingListState
import app.image.ResourceManager

/**
 * Each story becomes a SelectableGroupModel_ holding its card and a checkbox.
 */
class ReadingListController constructor(
    private val connectivityProvider: ConnectivityProvider,
    private val resourceManager: ResourceManager
) : TypedEpoxyController<ReadingListState>() {

    var readingListStoryClicked: ((String) -> Unit)? = null

    var infoClicked: ((String) -> Unit)? = null

    override fun buildModels(data: ReadingListState) {
        // The Success state is treated as edit mode: every card is marked unavailable and
        // checkboxes are shown.
        val isEditModeEnabled = data is ReadingListState.Success

        data.items.forEach { item ->
            val story = item.story

            // In edit mode the connectivity check is skipped.
            val isOfflineAndNotNew = !isEditModeEnabled && !connectivityProvider.isConnected() && !story.newContent

            val storyModel = StoryEpoxyModel()
                .id(story.storyId)
                .storyId(story.storyId)
                .title(story.title)
                .resourceManager(resourceManager)
                .asset(story.preview)
                .unavailable(isEditModeEnabled || isOfflineAndNotNew)
                .localHash(story.preview.localHash)
                .layoutRes(story.episodesCount)
                .premium(story.isPremium)
                .checked(story.completed)
                .showCheck(true)
                .cardSelected(readingListStoryClicked)
                .infoClicked(infoClicked)

            // The checkbox is always added and only hidden outside edit mode, so each group keeps
            // the same two models in both modes.
            val modelMaybeWithButton = listOf(
                storyModel, CheckboxModel2()
                    .id("checkbox_${story.storyId}")
                    .checked(item.bookmarked)
                    .showCheckbox(isEditModeEnabled)
            )

            SelectableGroupModel(modelMaybeWithButton)
                .id("group_${story.storyId}")
                .addTo(this)
        }
    }
}
