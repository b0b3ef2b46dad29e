package app.model

import app.story.ShortStory

/**
 * One reading-list story; bookmarked marks it as picked in edit mode.
 */
data class ShortStoryModel(
    val story: ShortStory,
    val bookmarked: Boolean = false
)
