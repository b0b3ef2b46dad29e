package app.story.entity

/**
 * Not a data class, so two instances with identical fields compare unequal.
 */
class ContentEntity(
    val id: String,
    val storyId: String,
    val episodeId: String,
    val storyGroupId: String,
    val title: String,
    val contentType: Int,
    val isLocked: Boolean,
    val isHidden: Boolean,
    val previewAssetId: String
)
