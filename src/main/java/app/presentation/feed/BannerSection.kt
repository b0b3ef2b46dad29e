/*
 * The feed's sections form a closed set: banner groups, titled story groups and a reading list,
 * each keyed by groupId. The banners and stories lists are var, so a section can be refilled in
 * place, and data-class equality follows the current list.
 */
package app.presentation.feed

sealed class BannerSection {

    abstract val groupId: String

    data class BannerGroup(
        override val groupId: String,
        val title: String,
        val isTitleHidden: Boolean,
        val isPremium: Boolean,
        var banners: List<ViewBanner>
    ) : BannerSection()


    data class StoryGroup(
        override val groupId: String,
        val title: String,
        val isTitleHidden: Boolean,
        val isPremium: Boolean,
        var stories: List<StoryListItem>
    ) : BannerSection()

    data class ReadingList (
        override val groupId: String,
        var stories: List<StoryListItem>
    ) : BannerSection()

    /**
     * Has no data of its own and always reports the fixed groupId "unknown".
     */
    object UnknownSection : BannerSection() {
        override val groupId: String
            get() = "unknown"
    }

}
