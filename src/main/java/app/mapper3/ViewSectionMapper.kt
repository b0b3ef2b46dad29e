/*
 * Turns a domain Group into the feed's BannerSection, matching each group variant to its section
 * variant and handing the contained stories and banners to the injected mappers.
 */
package app.mapper3

import app.bridge.BaseConverter
import app.presentation.feed.BannerSection
import app.story.Group

class ViewSectionMapper(
    private val viewShortStoryMapper: ViewShortStoryMapper,
    private val viewBannerMapper: BannerMapper
) : BaseConverter<Group, BannerSection>() {

    /**
     * Routes BaseConverter's per-element hook to mapSection, so both entry points use one mapping.
     */
    override fun convertElement(from: Group): BannerSection {
        return mapSection(from)
    }

    /** map, under the name the feed calls it by. */
    fun mapGroup(group: Group): BannerSection = map(group)

    /**
     * ReadingList keeps only its id and stories, while StoryGroup and BannerGroup also carry the
     * title, hidden-title and premium flags; Unknown is matched by equality and yields the shared
     * UnknownSection.
     */
    fun mapSection(section: Group): BannerSection = when (section) {
        is Group.ReadingList -> BannerSection.ReadingList(section.groupId, viewShortStoryMapper.mapList(section.stories))
        Group.Unknown -> BannerSection.UnknownSection
        is Group.StoryGroup -> BannerSection.StoryGroup(
            section.groupId,
            section.title,
            section.isTitleHidden,
            section.isPremium,
            viewShortStoryMapper.mapList(section.stories)
        )
        is Group.BannerGroup -> BannerSection.BannerGroup(
            section.groupId,
            section.title,
            section.isTitleHidden,
            section.isPremium,
            viewBannerMapper.mapList(section.banners)
        )
    }

}
