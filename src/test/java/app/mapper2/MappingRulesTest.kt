/*
 * Checks single mapper rules without a database or server: each test builds API models or entities
 * directly, maps them, and asserts on the fields that pick a subtype, fall back to a default or
 * carry a flag. The asset helper makes AssetEntity rows whose URL is built from the id, with type
 * 0 and scale 2f unless given. The story helper makes one fixed StoryEntity in which only the tag
 * list varies. The rules covered are group kinds, enum codes and their fallbacks, premium,
 * sensitive and coming-soon flags, defaults for missing fields, and episode item and note kinds.
 */
package app.mapper2

import app.chatdata.EpisodeItemEntity
import app.chatmessage.ChatMessageItem
import app.density.DensityBucket
import app.storydata.ContentItemWithSubItem
import com.veltelio.after11pm.data.api.models.story.episode.content.NoteItemApiModel
import com.veltelio.after11pm.data.api.models.story.episode.content.NoteItemApiModel.NoteItemType
import episode.model.ChatContent
import relation.EpisodeItemWrapper
import app.mapper3.ViewShortStoryMapper
import app.story.Asset
import app.story.AssetType
import app.story.ContentType
import app.story.Group
import app.story.ShortStory
import app.story.entity.AssetEntity
import app.story.entity.ContentEntity
import app.story.entity.ItemEntity
import app.story.entity.StoryEntity
import billing.model.BannerWithAsset
import com.veltelio.after11pm.data.api.models.feed.AssetApiModel
import com.veltelio.after11pm.data.api.models.feed.BannerApiModel
import com.veltelio.after11pm.data.api.models.feed.ContentGroupApiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import relation.StoryListItem
import java.util.Date

class MappingRulesTest {
    /**
     * Shared by the tests as the asset mapper handed to the domain mappers.
     */
    private val assets = AssetDomainMapper()

    private fun asset(id: String, type: Int = 0, scale: Float = 2f) = AssetEntity(id, type, "http://127.0.0.1/$id", "h", 1, scale, "", "")

    private fun story(tags: List<String> = emptyList()) =
        StoryEntity("s1", Date(0), "Night", 1, 2, false, true, true, 1, tags, "p1", newContent = true, completed = true)

    @Test
    fun contentGroupTypesPickTheirGroup() {
        val home = HomeSectionMapper(ContentGroupMapper(), ContentGroupItemMapper(), ReadingListMapper())
        // The second BannerGroupDetails value is true, and the group comes back with its title
        // hidden.
        val bannerGroup = BannerGroupMapper().map(ContentGroupApiModel.Banner("b", details = ContentGroupApiModel.Banner.BannerGroupDetails("Top", true)))
        val storyGroup = StoryMapper().map(ContentGroupApiModel.Story("g", isPremium = true, title = "Drama"))

        val banner = home.map(bannerGroup) as Group.BannerGroup
        assertTrue(banner.isTitleHidden)
        assertFalse(banner.isPremium)
        val stories = home.map(storyGroup) as Group.StoryGroup
        assertTrue(stories.isPremium)
        assertFalse(stories.isTitleHidden)
        // Item entities pick by type code: 4 gives a reading list with the entity's id, and 9
        // gives the shared Unknown object, checked by identity.
        assertEquals(Group.ReadingList("r"), home.map(ItemEntity("r", type = 4)))
        assertSame(Group.Unknown, home.map(ItemEntity("x", type = 9)))
    }

    @Test
    fun enumCodesRoundTripAndUnknownCodesFallBack() {
        val apiAssets = AssetApiModelMapper()
        // A known type code such as 3 is kept, and a null scale is mapped to 1f.
        assertEquals(3, apiAssets.map(AssetApiModel("a", 3, "u", "h", 1, null)).type)
        assertEquals(1f, apiAssets.map(AssetApiModel("a", 3, "u", "h", 1, null)).scale)
        // Type code 7 is not kept and falls back to 0.
        assertEquals(0, apiAssets.map(AssetApiModel("a", 7, "u", "h", 1)).type)
        assertEquals(AssetType.LOTTIE, assets.map(asset("a", type = 3)).type)
        // Scales map to density buckets: 1.5f to XHDPI and 3f to XXHDPI.
        assertEquals(DensityBucket.XHDPI, assets.map(asset("a", scale = 1.5f)).scale)
        assertEquals(DensityBucket.XXHDPI, assets.map(asset("a", scale = 3f)).scale)

        // the banner's API content code is kept through the database and read back as the same constant
        val details = AssetDetailsMapper(assets)
        // Every ContentType's code goes through the banner entity and comes back as the same
        // constant.
        for (type in ContentType.values()) {
            val entity = BannerMapper().map(banner(type.value))
            assertEquals(type, details.map(BannerWithAsset().apply { banner = entity }).contentType)
        }
        // Code 42 matches no ContentType and reads back as STORY.
        assertEquals(ContentType.STORY, details.map(BannerWithAsset().apply { banner = BannerMapper().map(banner(42)) }).contentType)
    }

    @Test
    fun premiumSensitiveAndComingSoonFlagsReachTheViews() {
        // The tag "Coming Soon" sets comingSoon; the other flags come from the fixed story entity.
        val short = ContentMapper(assets).map(StoryListItem(true).apply { story = story(listOf("Coming Soon")) })
        assertTrue(short.isPremium && short.isSensitive && short.comingSoon && short.completed && short.newContent)
        assertTrue(short.hasDownloadedContent)

        val view = ViewShortStoryMapper()
        assertTrue(view.map(short).isSensitive)
        assertTrue(view.map(short).isPremium)
        // Only the tags differ from short here, and with them lowercased the view is not
        // sensitive.
        assertFalse(view.map(short.copy(tags = listOf("coming soon"))).isSensitive)

        // The banner entity's flags come out as a hidden title and a sensitive banner.
        val banner = AssetDetailsMapper(assets).map(BannerWithAsset().apply { banner = ContentEntity("b", "s", "", "", "t", 1, true, true, "p") })
        assertTrue(banner.isTitleHidden && banner.isSensitive)
    }

    @Test
    fun missingOptionalFieldsGetDefaults() {
        // no preview: the season preview, else the empty asset
        val withFallback = ContentMapper(assets).map(StoryListItem(false).apply { story = story(); seasonPreview = asset("sp") })
        assertEquals("sp", withFallback.preview.assetId)
        // With neither, the preview is the shared Asset.EMPTY.
        assertSame(Asset.EMPTY, ContentMapper(assets).map(StoryListItem(false).apply { story = story() }).preview)

        val details = SeasonDetailsMapper(assets, StoryMapper3(EpisodeMapper2(), assets), EpisodeMapper2())
            .map(relation.StoryDetail().apply { story = story(); seasons = emptyList() })
        // With no seasons there is no preview, no current season and no current episode.
        assertSame(Asset.EMPTY, details.preview)
        assertEquals(null, details.currentSeason)
        assertEquals(null, details.currentEpisode)

        // A null storyId from the API becomes an empty string.
        val banner = BannerMapper().map(banner(1, storyId = null))
        assertEquals("", banner.storyId)
    }

    /**
     * Builds a banner with content code contentType for episode e; storyId defaults to s.
     */
    private fun banner(contentType: Int, storyId: String? = "s") = BannerApiModel(
        "b", false, BannerApiModel.Details("t", false, AssetApiModel("p", 0, "u", "h", 1)),
        BannerApiModel.Content(episodeId = "e", storyId = storyId, contentType = contentType)
    )

    @Test
    fun episodeItemAndNoteKindsPickTheirContent() {
        val subItems = SubItemMapper2(AssetPairMapper(assets, ChoiceMapper()), TitleMapper())
        val notes = SubItemWrapperMapper(subItems)
        val items = EpisodeItemMapper(
            ChatMapper(ChatMessageMapper(subItems, assets, ChoiceMapper(), ChatChoiceMapper(), EpisodeMapper(assets)), ChatSummaryMapper(assets), ItemDetailsMapper(), assets),
            SequenceMapper(ChatStepMapper(subItems, assets)), NoteBlockMapper(notes, assets)
        )
        // Only notes has content and the other lists are empty, so each item kind is chosen by its
        // type code alone.
        fun wrapper(entity: EpisodeItemEntity) = EpisodeItemWrapper().apply {
            item = entity; messages = emptyList(); users = emptyList(); choiceHistory = emptyList()
            // One note per kind, in this order, so shown[0] to shown[3] correspond to Regular,
            // Bold, Italic and Unknown.
            this.notes = listOf(NoteItemType.TextRegular, NoteItemType.TextBold, NoteItemType.TextItalic, NoteItemType.Unknown).map {
                ContentItemWithSubItem().apply { contentItem = NoteItemMapper().map(NoteItemApiModel("n-${it.name}", it, true, "x", null)) }
            }
        }
        // Item type 2 maps to a chat, 3 to a sequence and 1 to the shared Empty.
        assertTrue(items.map(wrapper(EpisodeItemEntity("c", 2))) is ChatContent.Chat)
        assertTrue(items.map(wrapper(EpisodeItemEntity("s", 3))) is ChatContent.Sequence)
        assertSame(ChatContent.Empty, items.map(wrapper(EpisodeItemEntity("x", 1))))

        // Type 4 maps to notes, whose four items are turned into message items below.
        val page = items.map(wrapper(EpisodeItemEntity("n", 4))) as ChatContent.Notes
        val shown = SubItemSelectionMapper().mapList(page.notes.values)
        assertEquals(listOf(ChatMessageItem.Message::class, ChatMessageItem.Note::class, ChatMessageItem.Sequence::class), shown.take(3).map { it::class })
        assertTrue((shown[0] as ChatMessageItem.Message).isExpanded)
        // The Unknown note kind becomes the shared ChatMessageItem.Empty.
        assertSame(ChatMessageItem.Empty, shown[3])
    }
}
