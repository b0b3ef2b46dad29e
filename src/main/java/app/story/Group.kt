/*
 * Models content groups; because Group is sealed, a when over it can cover every subtype without
 * an else branch.
 */
package app.story

sealed class Group{
    abstract val groupId : String
    /**
     * banners defaults to empty and may be reassigned later; it still counts in equals and
     * hashCode.
     */
    data class BannerGroup(
        override val groupId: String,
        val title : String,
        val isTitleHidden: Boolean,
        val isPremium: Boolean,
        var banners : List<Banner> = emptyList()
    ) : Group()


    data class ReadingList(
        override val groupId: String,
        var stories : List<ShortStory> = emptyList(),
    ) : Group()

    data class StoryGroup(
        override val groupId: String,
        val title: String,
        val isTitleHidden: Boolean,
        val isPremium: Boolean,
        var stories : List<ShortStory> = emptyList()
    ) : Group()

    /**
     * Singleton fallback with a fixed id.
     */
    object Unknown: Group() {
        override val groupId: String = "unknown"
    }
}
