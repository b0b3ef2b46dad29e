/*
 * Plain holder for one content entry: its story, episode and group ids, type code, lock and hidden
 * flags.
 */
package app.story.entity

class ContentEntity(
    @JvmField
    val id: String,
    @JvmField
    val storyId: String,
    @JvmField
    val episodeId: String,
    @JvmField
    val storyGroupId: String,
    @JvmField
    val title: String,
    @JvmField
    val contentType: Int,
    @JvmField
    val isLocked: Boolean,
    @JvmField
    val isHidden: Boolean,
    @JvmField
    val previewAssetId: String
)
