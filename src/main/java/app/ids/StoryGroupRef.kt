package app.ids

/**
 * Not a data class: equality is by reference, not by ids.
 */
class StoryGroupRef (
    val storyId: String,
    val groupId: String
)
