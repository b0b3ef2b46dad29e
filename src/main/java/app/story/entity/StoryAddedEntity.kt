package app.story.entity

import java.util.Date

class StoryAddedEntity(val storyId: String, val addedDate: Date) {
    /**
     * Fixed at 0 for every instance; it is not a constructor parameter.
     */
    val type: Int = 0
}
