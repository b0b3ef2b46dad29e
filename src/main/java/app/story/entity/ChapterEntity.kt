package app.story.entity

import java.util.Date

/**
 * sortOrder and storyId are var, so they can be reassigned after construction.
 */
class ChapterEntity(val id: String, val title: String, val body: String, val status: Int, val createdDate: Date, val previewId: String, val coverId: String, var sortOrder: Int, var storyId: String)
