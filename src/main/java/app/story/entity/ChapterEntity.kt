/*
 * Plain chapter record; only sortOrder and storyId can change after construction.
 */
package app.story.entity

import java.util.Date

class ChapterEntity(@JvmField val id: String, @JvmField val title: String, @JvmField val body: String, @JvmField val status: Int, @JvmField val createdDate: Date, @JvmField val previewId: String, @JvmField val coverId: String, @JvmField var sortOrder: Int, @JvmField var storyId: String)
