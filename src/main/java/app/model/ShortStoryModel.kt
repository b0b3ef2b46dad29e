/*
 * A reading-list story whose bookmarked flag serves as its selected state.
 */
package app.model

import app.feed.model.ReadingListItem
import app.story.ShortStory

data class ShortStoryModel(val story: ShortStory, val bookmarked: Boolean = false) : ReadingListItem(bookmarked)
