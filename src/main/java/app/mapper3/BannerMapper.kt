/*
 * Copies a domain Banner into a ViewBanner field for field, with no transformation;
 * ViewSectionMapper runs it through mapList for the banners of each banner group.
 */
package app.mapper3

import app.bridge.BaseConverter
import app.presentation.feed.ViewBanner
import app.story.Banner

class BannerMapper : BaseConverter<Banner, ViewBanner>() {

    override fun convertElement(from: Banner): ViewBanner {
        return ViewBanner(
            bannerId = from.bannerId,
            storyId = from.storyId,
            storyGroupId = from.storyGroupId,
            episodeId = from.episodeId,
            title = from.title,
            contentType = from.contentType,
            isTitleHidden = from.isTitleHidden,
            isSensitive = from.isSensitive,
            preview = from.preview
        )
    }

}
