/*
 * Immutable banner entry linking a story, its group and episode to a preview asset.
 */
package app.story

data class Banner(
    val bannerId : String,
    val storyId : String,
    val storyGroupId : String,
    val episodeId: String,
    val title: String,
    val contentType : ContentType,
    val isTitleHidden : Boolean,
    val isSensitive: Boolean,
    val preview: Asset
)
