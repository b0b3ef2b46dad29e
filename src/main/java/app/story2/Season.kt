/*
 * Holds one season as an immutable value with its episodes, and @JvmField exposes cover to Java as
 * a public field.
 */
package app.story2

import app.story.Asset
import java.util.Date

data class Season(
    val id: String,
    val title: String,
    val body: String,
    val status: Int,
    val createdDate: Date,
    val seasonNumber: Int,
    val storyId: String,
    val episodes: List<Episode>,
    val preview: Asset,
    @JvmField
    val cover: Asset,
)
