/*
 * Records when a story was added; type and id are always zero.
 */
package app.story.entity

import java.util.Date

class StoryAddedEntity(@JvmField val storyId: String, @JvmField val addedDate: Date) {
    @JvmField
    val type: Int = 0
    @JvmField val id: Long = 0
}
