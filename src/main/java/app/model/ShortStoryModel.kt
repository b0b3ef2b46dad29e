package app.model

import app.story.ShortStory

data class ShortStoryModel(val story: ShortStory, val bookmarked: Boolean = false)
