package app.mapper2

import api.StoryApi
import app.chat.ChatMessage
import app.chat.EffectType
import app.ids.BannerGroupRef
import app.ids.StoryGroupRef
import app.mapper3.BannerMapper as ViewBannerMapper
import app.mapper3.ViewSectionMapper
import app.mapper3.ViewShortStoryMapper
import app.media.MediaFactory
import app.provider.ApiFactory
import app.provider.AppProviderFactory
import app.provider.AuthInterceptor
import app.provider.UserSession
import app.presentation.feed.BannerSection
import app.presentation.feed.StoryListItem
import app.relations.EffectWithAsset
import app.story.entity.SubItemEntity
import app.storydata.EpisodeWithRelations
import app.storydata.NavigationWithTransitions
import com.veltelio.after11pm.data.api.models.feed.AssetApiModel
import com.veltelio.after11pm.domain.model.episode.SubItem
import episode.model.ChatContent
import relation.AssetPair
import relation.ChatMessageWrapper
import relation.ChatSummaryWrapper
import relation.EpisodeItemWrapper
import relation.SubItemWrapper
import app.story.AssetType
import app.story.ContentType
import app.story.Group
import com.veltelio.after11pm.data.api.models.feed.ContentGroupApiModel
import com.veltelio.after11pm.data.api.models.user.UserApiModel
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.data.db.openDatabase
import com.veltelio.after11pm.stub.StoryServer
import image.ImageLoader
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.LinkedList
import javax.inject.Provider

/**
 * The feed and a story with its seasons and episodes, as the story server stand-in answers them, mapped to entities,
 * stored in the app's database, read back and mapped to the domain and view models that the feed and story screens show.
 */
@RunWith(RobolectricTestRunner::class)
class FeedAndStoryMappingTest {
    private lateinit var server: StoryServer
    private lateinit var api: StoryApi

    private val assetMapper = AssetApiModelMapper()
    private val assetDomainMapper = AssetDomainMapper()

    @Before
    fun setUp() {
        server = StoryServer.start(0)
        val session = UserSession(server.baseUrl())
        val moshi = AppProviderFactory(ImageLoader(), 1)
        val client = ApiFactory(session, Provider { LinkedList<Interceptor>(listOf(AuthInterceptor(session))) }, 1)
        api = ApiFactory(session, MediaFactory(session, moshi, client), 0).get() as StoryApi
        val created = api.createUser(UserApiModel(platform = 1, deviceId = "device-1")).blockingGet()
        session.token = created.headers()["Authorization"]!!.removePrefix("Bearer ")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun feedAndStoryReachTheScreensModels() {
        val feed = api.getFeed(2f, 11, 1, 0, 0).blockingGet()
        val story = api.getStory("story-1", 2f).blockingGet()
        val db = openDatabase()

        // API -> entities -> database, as the repository's save steps do
        io {
            feed.items.forEachIndexed { position, group ->
                when (group) {
                    is ContentGroupApiModel.Banner -> {
                        db.getLocalNotificationDao().saveProfile(BannerGroupMapper().map(group).apply { this.position = position })
                        group.banners.forEach {
                            db.getAssetDao().removeContent(assetMapper.map(it.details.preview))
                            db.getBannerDao().saveHistory(BannerMapper().map(it))
                            db.getProductDetailDao().insertBannerGroupRelation(BannerGroupRef(it.bannerId, group.itemId))
                        }
                    }
                    is ContentGroupApiModel.Story -> {
                        db.getLocalNotificationDao().saveProfile(StoryMapper().map(group).apply { this.position = position })
                        group.stories.forEach {
                            it.preview?.let { preview -> db.getAssetDao().removeContent(assetMapper.map(preview)) }
                            db.getNavigationDao().saveReading(ShortStoryMapper().map(it))
                            db.getProductDetailDao().insertStoryGroupRelation(StoryGroupRef(it.storyId, group.itemId))
                        }
                    }
                    else -> Unit
                }
            }
            db.getAssetDao().removeContent(assetMapper.map(story.preview!!))
            db.getNavigationDao().updateReading(StoryMapper2().map(story))
            story.seasons.forEachIndexed { number, season ->
                listOf(season.preview, season.cover).forEach { db.getAssetDao().removeContent(assetMapper.map(it)) }
                db.getRelationDao().saveDraft(SeasonMapper().map(season).apply { storyId = story.storyId; sortOrder = number })
                season.episodes.forEachIndexed { index, episode ->
                    db.getChatDao().saveEpisode(EpisodeApiMapper().map(episode).apply {
                        seasonId = season.id; storyId = story.storyId; episodeNumber = index
                    })
                }
            }
        }

        // database -> domain, as the repository's reads do
        val groups = io { db.getLocalNotificationDao().loadProfiles().blockingFirst() }.map {
            HomeSectionMapper(ContentGroupMapper(), ContentGroupItemMapper(), ReadingListMapper()).map(it)
        }
        val banners = groups[0] as Group.BannerGroup
        banners.banners = AssetDetailsMapper(assetDomainMapper).mapList(io { db.getBannerDao().loadHistory(banners.groupId, 5).blockingFirst() })
        val popular = groups[1] as Group.StoryGroup
        popular.stories = ContentMapper(assetDomainMapper).mapList(io { db.getNavigationDao().loadReadingPage(popular.groupId, 11).blockingFirst() })
        val details = SeasonDetailsMapper(assetDomainMapper, StoryMapper3(EpisodeMapper2(), assetDomainMapper), EpisodeMapper2())
            .map(io { db.getNavigationDao().loadReadingItem("story-1").blockingGet() })

        assertEquals(listOf("bannergroup-1", "group-1", "group-2"), groups.map { it.groupId })
        assertTrue(banners.isTitleHidden)
        assertEquals(listOf(ContentType.EPISODE, ContentType.GROUP), banners.banners.map { it.contentType })
        assertEquals(listOf(false, true), banners.banners.map { it.isSensitive })
        assertEquals("Start the first chat", banners.banners[0].title)
        assertTrue((groups[2] as Group.StoryGroup).isPremium)
        assertEquals("Popular", popular.title)
        assertEquals(listOf("Last Train Home", "Red Room", "Static"), popular.stories.map { it.title })
        assertEquals(listOf(false, true, false), popular.stories.map { it.isPremium })
        assertEquals(AssetType.Image, popular.stories[0].preview.type)
        assertTrue(popular.stories[0].preview.url.contains("story1"))

        assertEquals("Last Train Home", details.title)
        assertEquals(120, details.likes)
        assertEquals(listOf("Season 1", "Season 2"), details.seasons.map { it.title })
        assertEquals(listOf("The Message", "The Notebook"), details.seasons[0].episodes.map { it.title })
        assertTrue(details.seasons[0].episodes[0].isInteractive)
        assertFalse(details.comingSoon)
        assertTrue(details.seasons[1].cover.url.contains("season2_cover"))

        // domain -> the feed screen's sections
        val sections = ViewSectionMapper(ViewShortStoryMapper(), ViewBannerMapper()).mapList(groups)
        val storyRow = (sections[1] as BannerSection.StoryGroup).stories.map { it as StoryListItem.Story }
        assertEquals("story-2", storyRow[1].storyId)
        assertTrue(storyRow[1].isPremium)
        assertEquals(listOf(false, false, true), storyRow.map { it.isSensitive })
        assertEquals("episode-1", (sections[0] as BannerSection.BannerGroup).banners[0].episodeId)
    }

    /**
     * A chat episode as the server sends it, mapped to entities, joined the way the episode store joins them and mapped to
     * the episode the chat screen plays.
     */
    @Test
    fun chatEpisodeReachesTheChatScreensModel() {
        val apiEpisode = api.getStory("story-1", 2f).blockingGet().seasons[0].episodes[0]
        val content = api.getEpisode("episode-1", 2f).blockingGet()
        val chat = content.chats.first()
        fun asset(a: AssetApiModel?) = a?.let(assetMapper::map)
        val subItems = chat.subItems.mapValues { (_, s) ->
            SubItemWrapper().apply {
                subItem = SubItemMapper().map(s)
                details = s.details.orEmpty().map { SubItemEntity("", s.id, it.title, it.body) }
                extra = s.assets?.let { a -> AssetPair().apply { ringtoneAsset = asset(a.ringtone); mediaAsset = asset(a.media) } }
            }
        }
        val chatItem = EpisodeItemWrapper().apply {
            item = ChatMapper2().map(chat)
            backgroundAsset = asset(chat.backgroundAsset)
            choiceHistory = emptyList()
            users = chat.users.values.map { u ->
                ChatSummaryWrapper().apply { user = EpisodeUserMapper().map(u); avatar = asset(u.asset); largeAvatar = asset(u.largeAvatar) }
            }
            messages = chat.messages.map { m ->
                ChatMessageWrapper().apply {
                    message = ChatItemMapper().map(m)
                    subItem = m.subItemId?.let(subItems::get)
                    choices = m.subItemId?.let { chat.subItems[it]?.details }?.let(SubItemDetailsMapper()::mapList)
                    asset = asset(m.asset)
                    effects = m.effects.orEmpty().map { e -> EffectWithAsset().apply { effect = EffectMapper().map(e); asset = assetMapper.map(e.asset) } }
                }
            }
        }
        val stored = EpisodeWithRelations().apply {
            episode = EpisodeApiMapper().map(apiEpisode).apply { rootItemId = content.navigation.rootItemId }
            episodeItems = listOf(chatItem)
            navigations = content.navigation.navigationItems.map { n ->
                NavigationWithTransitions().apply {
                    navigationItem = NavigationItemMapper().map(n)
                    transitions = NavigationTransitionMapper().mapList(n.transitions)
                }
            }
        }

        val subItemMapper = SubItemMapper2(AssetPairMapper(assetDomainMapper, ChoiceMapper()), TitleMapper())
        val chatMapper = ChatMapper(
            ChatMessageMapper(subItemMapper, assetDomainMapper, ChoiceMapper(), ChatChoiceMapper(), EpisodeMapper(assetDomainMapper)),
            ChatSummaryMapper(assetDomainMapper), ItemDetailsMapper(), assetDomainMapper
        )
        val itemMapper = EpisodeItemMapper(
            chatMapper, SequenceMapper(ChatStepMapper(subItemMapper, assetDomainMapper)), NoteBlockMapper(SubItemWrapperMapper(subItemMapper), assetDomainMapper)
        )
        val episode = EpisodeDetailsMapper(itemMapper, NavigationMapper(NavigationTransitionItemMapper())).map(stored)

        assertEquals("The Message", episode.title)
        assertEquals("chat-1", episode.rootItemId)
        assertEquals(listOf("chat-2", "chat-3"), episode.navigation.getValue("chat-1").transitions.map { it.destinationId })
        val played = episode.episodeItems.getValue("chat-1") as ChatContent.Chat
        assertEquals("Mia", played.users.getValue("user-mia").userName)
        assertTrue(played.backgroundAsset!!.url.contains("chat_bg"))
        val messages = played.messages.values.toList()
        assertEquals(
            listOf(ChatMessage.Type.Text, ChatMessage.Type.Text, ChatMessage.Type.Image, ChatMessage.Type.Audio, ChatMessage.Type.Video,
                ChatMessage.Type.Info, ChatMessage.Type.Note, ChatMessage.Type.Call, ChatMessage.Type.Choice),
            messages.map { it.type }
        )
        assertEquals("Are you still at the station?", messages[0].text)
        assertEquals(AssetType.Audio, messages[3].asset.type)
        assertEquals(EffectType.PRESET_SCENE, messages[4].effects.single().type)
        assertTrue(messages[6].isPremium)
        assertEquals(SubItem.Type.AudioCall, messages[7].subItem!!.type)
        assertEquals("Incoming call", messages[7].subItem!!.details.single().body)
        assertTrue(messages[7].subItem!!.extra!!.ringtoneAsset!!.url.contains("ringtone"))
        assertEquals(SubItem.Type.Choice, messages[8].subItem!!.type)
        assertEquals(listOf("Wait for her", "Walk home"), messages[8].subItem!!.choices.map { it.title })
    }
}
