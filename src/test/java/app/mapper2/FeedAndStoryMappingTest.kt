/*
 * Reads the feed and story-1 from a StoryServer through the app's StoryApi client and writes them
 * into the database with the entity mappers and DAO calls of the save path. It then reads them
 * back and maps them to domain groups, story details, feed sections and played episodes. setUp
 * starts the server, builds a UserSession from its base URL and the api_token resource, and builds
 * the StoryApi in two ApiFactory steps; tearDown stops the server. Each test writes inside io
 * blocks and then asserts on the mapped results, so the expected titles, ids and flags come from
 * the server's responses.
 */
package app.mapper2

import api.StoryApi
import app.chat.ChatMessage
import app.chat.EffectType
import app.chatdata.ChatChoicesHistoryEntity
import app.ids.BannerGroupRef
import app.ids.StoryGroupRef
import app.ids.UserEpisodeRef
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
import app.story.entity.AssetMetaDataEntity
import app.story.entity.SubItemEntity
import app.story.entity.SubItemRef
import com.veltelio.after11pm.data.api.models.feed.AssetApiModel
import com.veltelio.after11pm.data.api.models.story.episode.content.SubItemApiModel
import com.veltelio.after11pm.domain.model.episode.SubItem
import episode.model.ChatContent
import app.story.AssetType
import app.story.ContentType
import app.story.Group
import com.veltelio.after11pm.data.api.models.feed.ContentGroupApiModel
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.data.db.openDatabase
import com.veltelio.after11pm.R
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
import org.robolectric.RuntimeEnvironment
import java.util.LinkedList

/**
 * The feed and a story with its seasons and episodes, as the story server stand-in answers them, mapped to entities,
 * stored in the app's database, read back and mapped to the domain and view models that the feed and story screens show.
 */
@RunWith(RobolectricTestRunner::class)
class FeedAndStoryMappingTest {
    /**
     * lateinit because setUp starts a new server before each test.
     */
    private lateinit var server: StoryServer
    private lateinit var api: StoryApi

    private val assetMapper = AssetApiModelMapper()
    private val assetDomainMapper = AssetDomainMapper()

    @Before
    fun setUp() {
        // baseUrl() gives the session the address this server actually listens on.
        server = StoryServer.start(0)
        val session = UserSession(server.baseUrl(), RuntimeEnvironment.getApplication().getString(R.string.api_token))
        val moshi = AppProviderFactory(ImageLoader(), 1)
        // The first ApiFactory gets the interceptor list holding the session's AuthInterceptor;
        // its product is passed to MediaFactory below as the client.
        val client = ApiFactory(session, dj.a_2 { LinkedList<Interceptor>(listOf(AuthInterceptor(session))) }, 1)
        // The second ApiFactory's result is cast to StoryApi, so the cast fails at once if the
        // factory gives another type.
        api = ApiFactory(session, dj.a_2 { MediaFactory(session, moshi, client).get() }, 0).get() as StoryApi
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun feedAndStoryReachTheScreensModels() {
        // Both responses are fetched before the database is opened.
        val feed = api.getFeed(2f, 11, 1, 0, 0).blockingGet()
        val story = api.getStory("story-1", 2f).blockingGet()
        val db = openDatabase()

        // API -> entities -> database, as the repository's save steps do
        io {
            // position is each group's index in the response, written onto its entity, and the
            // group order asserted below matches it; group kinds other than Banner and Story are
            // not stored.
            feed.items.forEachIndexed { position, group ->
                when (group) {
                    is ContentGroupApiModel.Banner -> {
                        // A banner group stores its group row, then for each banner its preview
                        // asset, the banner itself and a link from bannerId to the group's itemId.
                        db.getLocalNotificationDao().saveProfile(BannerGroupMapper().map(group).apply { this.position = position })
                        group.banners.forEach {
                            db.getAssetDao().removeContent(assetMapper.map(it.details.preview))
                            db.getBannerDao().saveHistory(BannerMapper().map(it))
                            db.getProductDetailDao().insertBannerGroupRelation(BannerGroupRef(it.bannerId, group.itemId))
                        }
                    }
                    is ContentGroupApiModel.Story -> {
                        // A story group stores its group row the same way, then for each story its
                        // optional preview asset, the short story and the story-to-group link.
                        db.getLocalNotificationDao().saveProfile(StoryMapper().map(group).apply { this.position = position })
                        group.stories.forEach {
                            // A story without a preview writes no asset; ContentMapper then falls
                            // back, as MappingRulesTest shows.
                            it.preview?.let { preview -> db.getAssetDao().removeContent(assetMapper.map(preview)) }
                            db.getNavigationDao().saveReading(ShortStoryMapper().map(it))
                            db.getProductDetailDao().insertStoryGroupRelation(StoryGroupRef(it.storyId, group.itemId))
                        }
                    }
                    else -> Unit
                }
            }
            // story-1 was already stored from the feed as a short story; updateReading writes the
            // full story for that id afterwards, and the !! throws if the response has no preview.
            db.getAssetDao().removeContent(assetMapper.map(story.preview!!))
            db.getNavigationDao().updateReading(StoryMapper2().map(story))
            // number is the season's index, stored as sortOrder; episodeNumber is likewise the
            // episode's index in its season, counted from 0.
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
            // Each stored group row is mapped back to a Group subtype; its banners or stories are
            // filled in separately below.
            HomeSectionMapper(ContentGroupMapper(), ContentGroupItemMapper(), ReadingListMapper()).map(it)
        }
        // groups[0] is the banner group because it came first in the feed; the cast throws if that
        // order changes.
        val banners = groups[0] as Group.BannerGroup
        // Reads at most 5 banners of this group and maps them with their assets.
        banners.banners = AssetDetailsMapper(assetDomainMapper).mapList(io { db.getBannerDao().loadHistory(banners.groupId, 5).blockingFirst() })
        val popular = groups[1] as Group.StoryGroup
        // Reads a page of up to 11 stories of the popular group.
        popular.stories = ContentMapper(assetDomainMapper).mapList(io { db.getNavigationDao().loadReadingPage(popular.groupId, 11).blockingFirst() })
        // One EpisodeMapper2 type serves both the story's nested episodes and the details' own
        // episodes.
        val detailsMapper = SeasonDetailsMapper(assetDomainMapper, StoryMapper3(EpisodeMapper2(), assetDomainMapper), EpisodeMapper2())
        val details = detailsMapper.map(io { db.getNavigationDao().loadReadingItem("story-1").blockingGet() })

        // Three groups in response order: the banner group and two story groups.
        assertEquals(listOf("bannergroup-1", "group-1", "group-2"), groups.map { it.groupId })
        assertTrue(banners.isTitleHidden)
        // The two banners carry different content codes, EPISODE and GROUP, and only the second is
        // sensitive.
        assertEquals(listOf(ContentType.EPISODE, ContentType.GROUP), banners.banners.map { it.contentType })
        assertEquals(listOf(false, true), banners.banners.map { it.isSensitive })
        assertEquals("Start the first chat", banners.banners[0].title)
        // Only the third group's premium flag is checked; no stories are loaded for it.
        assertTrue((groups[2] as Group.StoryGroup).isPremium)
        assertEquals("Popular", popular.title)
        assertEquals(listOf("Last Train Home", "Red Room", "Static"), popular.stories.map { it.title })
        assertEquals(listOf(false, true, false), popular.stories.map { it.isPremium })
        // The first story's preview is an image asset whose URL contains its name in the server
        // data.
        assertEquals(AssetType.Image, popular.stories[0].preview.type)
        assertTrue(popular.stories[0].preview.url.contains("story1"))

        assertEquals("Last Train Home", details.title)
        assertEquals(120, details.likes)
        assertEquals(listOf("Season 1", "Season 2"), details.seasons.map { it.title })
        // Season 1's episodes come back in their stored episodeNumber order.
        assertEquals(listOf("The Message", "The Notebook"), details.seasons[0].episodes.map { it.title })
        assertTrue(details.seasons[0].episodes[0].isInteractive)
        assertFalse(details.comingSoon)
        // The second season's cover was written by the season loop above.
        assertTrue(details.seasons[1].cover.url.contains("season2_cover"))
        // The story's preview is its own until story details store the current season's, which it then is (else
        // they would store it again on every update).
        assertTrue(details.preview.url.contains("story1"))
        // Points story-1's preview at season 1's preview asset, as story details do when they
        // store the current season.
        io { db.getNavigationDao().linkReading("story-1", details.seasons[0].preview.assetId).blockingAwait() }
        // details is an already mapped snapshot, so the story is read and mapped again to see the
        // new preview id.
        assertEquals(details.seasons[0].preview.assetId, detailsMapper.map(io { db.getNavigationDao().loadReadingItem("story-1").blockingGet() }).preview.assetId)

        // domain -> the feed screen's sections
        val sections = ViewSectionMapper(ViewShortStoryMapper(), ViewBannerMapper()).mapList(groups)
        // Every item of the row is cast to Story, so any other item kind in this row would throw
        // here.
        val storyRow = (sections[1] as BannerSection.StoryGroup).stories.map { it as StoryListItem.Story }
        // story-2 is second in the row and premium, as in the domain list above.
        assertEquals("story-2", storyRow[1].storyId)
        assertTrue(storyRow[1].isPremium)
        // At view level only the third story is sensitive.
        assertEquals(listOf(false, false, true), storyRow.map { it.isSensitive })
        // The first banner's episode id reaches its view item.
        assertEquals("episode-1", (sections[0] as BannerSection.BannerGroup).banners[0].episodeId)
    }

    /**
     * The chat, notes and sequence episodes as the server sends them, stored through the episode stores the way the
     * episode save path stores them, read back through loadEpisode and mapped to the episodes the screens play.
     */
    @Test
    fun storedEpisodesReachTheEpisodeScreensModels() {
        // Each season's episodes are listed in the story, and each episode's content is fetched by
        // id into a map keyed by that id.
        val story = api.getStory("story-1", 2f).blockingGet()
        val contents = story.seasons.flatMap { it.episodes }.associate { it.id to api.getEpisode(it.id, 2f).blockingGet() }
        val db = openDatabase()
        val episodes = db.getChatDao()
        val chats = db.getEpisodeDao()
        // Writes an asset when there is one; a null asset writes nothing.
        fun save(a: AssetApiModel?) = a?.let { db.getAssetDao().removeContent(assetMapper.map(it)) }
        fun saveSubItems(subItems: Map<String, SubItemApiModel>) {
            // All sub items are written first, then each one's details and assets.
            chats.saveBatch(SubItemMapper().mapList(subItems.values))
            // Details get ids from the sub item id and their index, so the second detail of sub
            // item X is X-1; choice details also keep the index as order, and other types are
            // stored as title and body rows.
            subItems.values.forEach { s ->
                s.details.orEmpty().forEachIndexed { i, d ->
                    if (s.type == SubItemApiModel.SubItemType.Choice) {
                        chats.saveAccount(SubItemDetailsMapper().map(d).apply { id = "${s.id}-$i"; subItemId = s.id; order = i })
                    } else {
                        chats.saveState(SubItemEntity("${s.id}-$i", s.id, d.title, d.body))
                    }
                }
                // When assets are present, the sub item's ringtone and media ids are linked to it,
                // a missing one as an empty id, and both assets are written.
                s.assets?.let { a -> chats.saveSession(SubItemRef(s.id, a.ringtone?.assetId ?: "", a.media?.assetId ?: "")); save(a.ringtone); save(a.media) }
            }
        }
        io {
            // Seasons are stored without sortOrder here, since only episode loading is checked.
            story.seasons.forEach { season ->
                db.getRelationDao().saveDraft(SeasonMapper().map(season).apply { storyId = story.storyId })
                season.episodes.forEach { apiEpisode ->
                    val id = apiEpisode.id
                    val content = contents.getValue(id)
                    // Episode rows carry their season and story ids; episodeNumber is left unset
                    // here.
                    episodes.saveEpisode(EpisodeApiMapper().map(apiEpisode).apply { seasonId = season.id; storyId = story.storyId })
                    // The root item id comes from the content's navigation; for episode-1 it is
                    // chat-1, as asserted below.
                    episodes.setRootItem(id, content.navigation.rootItemId)
                    // Each navigation item is stored with its transitions; a transition's id joins
                    // item and destination, so c1-9 to c1-10 gives c1-9_c1-10.
                    content.navigation.navigationItems.forEach { n ->
                        episodes.saveNavigation(NavigationItemMapper().map(n).apply { episodeId = id })
                        NavigationTransitionMapper().mapList(n.transitions).forEach {
                            episodes.saveTransition(it.apply { this.id = "${n.itemId}_$destinationId"; navigationItemId = n.itemId })
                        }
                    }
                    // Each chat stores its item row, its background asset, its users linked to the
                    // chat through UserEpisodeRef, its messages with their assets and effects, and
                    // its sub items.
                    content.chats.forEach { chat ->
                        episodes.saveEpisodeItem(ChatMapper2().map(chat).apply { episodeId = id })
                        save(chat.backgroundAsset)
                        chat.users.values.forEach { u ->
                            episodes.saveUser(EpisodeUserMapper().map(u))
                            db.getProductDetailDao().insertUserEpisodeRelation(UserEpisodeRef(u.userId, chat.chatId))
                            save(u.asset)
                        }
                        chat.messages.forEach { m ->
                            episodes.saveContentItem(ChatItemMapper().map(m).apply { episodeId = id; episodeItemId = chat.chatId })
                            save(m.asset)
                            // Effects are tied to their message through chatContentItemId.
                            m.effects.orEmpty().forEach { e -> chats.saveLink(EffectMapper().map(e).apply { chatContentItemId = m.chatItemId }); save(e.asset) }
                        }
                        saveSubItems(chat.subItems)
                    }
                    // Notes are stored the same way, with their note items as content items under
                    // the note's chatId.
                    content.notes.forEach { note ->
                        episodes.saveEpisodeItem(NoteApiMapper().map(note).apply { episodeId = id })
                        note.notes.forEach { episodes.saveContentItem(NoteItemMapper().map(it).apply { episodeId = id; episodeItemId = note.chatId }) }
                        save(note.backgroundAsset)
                        saveSubItems(note.subItems)
                    }
                    // Sequences store their items as content items under sequenceId, together with
                    // each item's asset.
                    content.sequences.forEach { sequence ->
                        episodes.saveEpisodeItem(SequenceMapper2().map(sequence).apply { episodeId = id })
                        sequence.items.forEach { episodes.saveContentItem(SequenceItemMapper().map(it).apply { episodeId = id; episodeItemId = sequence.sequenceId }); save(it.asset) }
                        saveSubItems(sequence.subItems)
                    }
                }
            }
            // what the player and the asset cache write later: a choice made, a downloaded voice message's duration
            chats.saveItem(ChatChoicesHistoryEntity("c1-9", "c1-9_c1-10", "chat-1", "episode-1", "story-1", 0)).blockingAwait()
            // Stores size 4000 for the asset of episode-1's fourth message (index 3); it is the
            // only size written, and both the audio message and the call's media read 4000 back
            // below.
            db.getAssetDao().saveContent(AssetMetaDataEntity(contents.getValue("episode-1").chats[0].messages[3].asset!!.assetId, 4000, null))
        }

        // One sub item mapper is shared by chat messages, sequence steps and note wrappers.
        val subItemMapper = SubItemMapper2(AssetPairMapper(assetDomainMapper, ChoiceMapper()), TitleMapper())
        val chatMapper = ChatMapper(
            ChatMessageMapper(subItemMapper, assetDomainMapper, ChoiceMapper(), ChatChoiceMapper(), EpisodeMapper(assetDomainMapper)),
            ChatSummaryMapper(assetDomainMapper), ItemDetailsMapper(), assetDomainMapper
        )
        val itemMapper = EpisodeItemMapper(
            chatMapper, SequenceMapper(ChatStepMapper(subItemMapper, assetDomainMapper)), NoteBlockMapper(SubItemWrapperMapper(subItemMapper), assetDomainMapper)
        )
        val mapper = EpisodeDetailsMapper(itemMapper, NavigationMapper(NavigationTransitionItemMapper()))
        // loadEpisode is called for each id inside io, and the three results are destructured in
        // list order.
        val (episode, notesEpisode, sequenceEpisode) = listOf("episode-1", "episode-2", "episode-3").map { mapper.map(io { db.getChatDao().loadEpisode(it) }) }

        assertEquals("The Message", episode.title)
        assertEquals("chat-1", episode.rootItemId)
        // Both transitions stored for c1-9 come back in order.
        assertEquals(listOf("c1-10", "c1-11"), episode.navigation.getValue("c1-9").transitions.map { it.destinationId })
        val played = episode.episodeItems.getValue("chat-1") as ChatContent.Chat
        assertEquals("Mia", played.users.getValue("user-mia").userName)
        assertTrue(played.users.getValue("user-you").avatarAsset.url.contains("avatar_leo"))
        // The transition id is read back from the choice history row written in the io block.
        assertEquals("c1-9_c1-10", played.chatChoicesHistory.getValue("c1-9").transitionId)
        assertTrue(played.backgroundAsset!!.url.contains("chat_bg"))
        // The index-based checks below rely on the messages map keeping the stored order.
        val messages = played.messages.values.toList()
        assertEquals(
            listOf(ChatMessage.Type.Text, ChatMessage.Type.Text, ChatMessage.Type.Image, ChatMessage.Type.Audio, ChatMessage.Type.Video,
                ChatMessage.Type.Info, ChatMessage.Type.Note, ChatMessage.Type.Call, ChatMessage.Type.Choice, ChatMessage.Type.Text, ChatMessage.Type.Text),
            messages.map { it.type }
        )
        assertEquals("Are you still at the station?", messages[0].text)
        assertEquals(AssetType.Audio, messages[3].asset.type)
        // The size comes from the metadata row written above, not from the server.
        assertEquals(4000L, messages[3].assetMetadata.size)
        assertEquals(EffectType.PRESET_SCENE, messages[4].effects.single().type)
        assertTrue(messages[6].isPremium)
        assertEquals(SubItem.Type.AudioCall, messages[7].subItem!!.type)
        // The call's detail bodies, in detail index order.
        assertEquals(listOf("Incoming call", "Mobile"), messages[7].subItem!!.details.map { it.body })
        assertTrue(messages[7].subItem!!.extra!!.ringtoneAsset!!.url.contains("ringtone"))
        assertEquals(4000L, messages[7].subItem!!.extra!!.mediaAssetMetadata!!.size)
        assertEquals(SubItem.Type.Choice, messages[8].subItem!!.type)
        assertEquals(listOf("Wait for her", "Walk home"), messages[8].subItem!!.choices.map { it.title })

        val notes = notesEpisode.episodeItems.getValue("notes-1") as ChatContent.Notes
        // Of the first three notes only the third is expanded.
        assertEquals(listOf(false, false, true), notes.notes.values.take(3).map { it.isExpanded })
        assertEquals("October 2", notes.notes.getValue("n1-1").text)
        assertTrue(notes.backgroundAsset!!.url.contains("notes_bg"))
        val slides = (sequenceEpisode.episodeItems.getValue("sequence-1") as ChatContent.Sequence).sequences
        // Slide type codes in stored order.
        assertEquals(listOf(1, 2, 1), slides.values.map { it.type })
        assertTrue(slides.getValue("s1-3").enabled)
        assertTrue(slides.getValue("s1-1").asset.url.contains("seq1"))
    }
}
