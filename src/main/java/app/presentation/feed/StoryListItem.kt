/*
 * Items of a story list: a story with its preview and flags, or a header naming a group. Neither
 * is a data class, so items compare by identity.
 */
package app.presentation.feed

import app.story.Asset
import app.story.ContentType

sealed class StoryListItem {

    class Story(
        val storyId: String,
        val title: String,
        val contentType: ContentType?,
        val isPremium: Boolean,
        val isTitleHidden: Boolean,
        val isNew: Boolean,
        val preview: Asset,
        val isSensitive: Boolean,
        val isCompleted: Boolean = false,
        val episodesCount: Int = 0
    ) : StoryListItem()


    class StoryGroupHeader(
        val groupId: String,
        val groupTitle: String
    ) : StoryListItem() {

        /**
         * A header built from a group id alone gets an empty title.
         */
        constructor(groupId: String) :this(groupId, "")

    }

}
