/*
 * Display data for one banner, linking it to a story, that story's group and an episode; compared
 * by value.
 */
package app.presentation.feed

import app.story.Asset
import app.story.ContentType

data class ViewBanner(
    val bannerId: String,
    val storyId: String,
    val storyGroupId: String,
    val episodeId: String,
    val title: String,
    val contentType: ContentType,
    val isTitleHidden: Boolean,
    val isSensitive: Boolean,
    val preview: Asset
)
