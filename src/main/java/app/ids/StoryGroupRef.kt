/*
 * Pairs a story id with the id of its group; neither may be null.
 */
package app.ids

class StoryGroupRef (
    @JvmField
    val storyId: String,
    @JvmField
    val groupId: String
)
