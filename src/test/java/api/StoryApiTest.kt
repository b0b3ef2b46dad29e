/*
 * Each test starts a fresh story server, builds a StoryApi against its base URL through the app's
 * factories, and calls endpoints while blocking on the Rx result. Requests carry the session token
 * through the auth interceptor, so a session without a token is refused. Assertions either read
 * back what the server stored, such as users and feedback, or check what the parsed API models
 * hold.
 */
package api

import app.media.MediaFactory
import app.provider.ApiFactory
import app.provider.AppProviderFactory
import app.provider.AuthInterceptor
import app.provider.UserSession
import com.veltelio.after11pm.data.api.models.feed.ContentGroupApiModel
import com.veltelio.after11pm.data.api.models.feed.FeedbackApiModel
import com.veltelio.after11pm.data.api.models.story.episode.content.ChatItemApiModel.ChatItemType
import com.veltelio.after11pm.data.api.models.story.episode.content.NoteItemApiModel.NoteItemType
import com.veltelio.after11pm.data.api.models.story.episode.content.SequenceItemApiModel.SequenceItemType
import com.veltelio.after11pm.data.api.models.story.episode.content.SubItemApiModel.SubItemType
import com.veltelio.after11pm.data.api.models.user.UserApiModel
import com.veltelio.after11pm.stub.StoryServer
import com.veltelio.after11pm.R
import image.ImageLoader
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import java.util.LinkedList

/** The app's StoryApi, built the way the root component builds it, against the story server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoryApiTest {
    private lateinit var server: StoryServer
    private lateinit var api: StoryApi

    /**
     * This runs before each test, so every test gets its own server with no users or feedback
     * carried over; tearDown stops that server after the test.
     */
    @Before
    fun setUp() {
        server = StoryServer.start(0)
        api = api(RuntimeEnvironment.getApplication().getString(R.string.api_token))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Builds the API over a session holding the server's base URL and the given token. The client
     * gets only the auth interceptor, and the ApiFactory of id 0 is handed a provider that builds
     * MediaFactory from the session, moshi and that client; its result is cast to StoryApi.
     */
    private fun api(token: String?): StoryApi {
        val session = UserSession(server.baseUrl(), token)
        val moshi = AppProviderFactory(ImageLoader(), 1)
        // ClientFactory id 1's list (auth first); ClientFactory waits for the root component's modules.
        val interceptors = dj.a_2 { LinkedList<Interceptor>(listOf(AuthInterceptor(session))) }
        val client = ApiFactory(session, interceptors, 1)
        return ApiFactory(session, dj.a_2 { MediaFactory(session, moshi, client).get() }, 0).get() as StoryApi
    }

    /** Registers a user the way the splash does. */
    private fun register(): String =
        api.createUser(UserApiModel(platform = 1, deviceId = "device-1")).blockingGet().body()!!.userId

    @Test
    fun theAppsTokenReachesTheServer() {
        // A null token gives a session with no token, and the server answers 401, which
        // blockingGet rethrows as an HttpException.
        val refused = assertThrows(HttpException::class.java) { api(null).getFeed(2f, 11, 0, 0, 0).blockingGet() }
        assertEquals(401, refused.code())

        // Registering sends device-1 in the user model, and the server keeps it under device_id
        // for the returned user id.
        val userId = register()

        assertEquals("device-1", server.user(userId)["device_id"])
        assertEquals(5, api.getFeed(2f, 11, 0, 0, 0).blockingGet().items.size)
    }

    @Test
    fun unknownStoryReachesTheCallerAsError() {
        // An unknown story id fails with a 404 HttpException rather than yielding an empty story.
        val error = assertThrows(HttpException::class.java) { api.getStory("no-such-story", 2f).blockingGet() }
        assertEquals(404, error.code())
    }

    @Test
    fun feedKeepsSafeActiveStoriesUpToTheLimitPerGroup() {
        // The 3f passed as the first argument comes back as the banner preview's scale, and with 1
        // as the second argument each story group holds a single story id.
        val items = api.getFeed(3f, 1, 0, 0, 0).blockingGet().items

        val banners = items[0] as ContentGroupApiModel.Banner
        assertEquals(listOf("banner-1"), banners.banners.map { it.bannerId })
        assertEquals(3f, banners.banners[0].details.preview.scale)
        val groups = items.filterIsInstance<ContentGroupApiModel.Story>()
        assertEquals(listOf(listOf("story-1"), listOf("story-3")), groups.map { g -> g.stories.map { it.storyId } })
        // Index 2 holds the reading list and index 4 the coming-soon group, while the story groups
        // are picked out by type rather than by position.
        assertEquals(listOf(ContentGroupApiModel.ReadingList::class, ContentGroupApiModel.ComingSoon::class),
            listOf(items[2]::class, items[4]::class))
    }

    @Test
    fun groupStoriesFollowTheIncludeFlags() {
        // With the trailing arguments 1, 1 and 0, the group lists all four stories, in order from
        // story-1 to story-4.
        val stories = api.getGroupStories("group-1", 2f, 1, 1, 0).blockingGet().stories
        assertEquals(listOf("story-1", "story-2", "story-3", "story-4"), stories.map { it.storyId })
    }

    @Test
    fun storyCarriesItsSeasonsAndEpisodes() {
        val story = api.getStory("story-1", 2f).blockingGet()
        // The counts cover the whole story, two seasons and four episodes, while the next line
        // checks only the first season's two episodes.
        assertEquals(listOf(2, 4), listOf(story.seasonsCount, story.episodesCount))
        assertEquals(listOf("episode-1", "episode-2"), story.seasons[0].episodes.map { it.id })
        assertEquals("push-1", story.seasons[0].episodes[0].notifications[0].id)
    }

    @Test
    fun episodesOfEachKindParse() {
        val chat = api.getEpisode("episode-1", 2f).blockingGet()
        // The first chat's eleven messages must come back in order with every type parsed,
        // including the line, note, call and choice entries.
        assertEquals(
            listOf(ChatItemType.Text, ChatItemType.Text, ChatItemType.Image, ChatItemType.Audio, ChatItemType.Video,
                ChatItemType.Line, ChatItemType.Note, ChatItemType.Call, ChatItemType.Choice, ChatItemType.Text, ChatItemType.Text),
            chat.chats[0].messages.map { it.type })
        // Sub-items are keyed by their id, and choice-1 parses as a Choice.
        assertEquals(SubItemType.Choice, chat.chats[0].subItems["choice-1"]!!.type)
        // The tenth navigation item carries two transitions, whose destinations are checked in
        // order.
        assertEquals(listOf("c1-10", "c1-11"), chat.navigation.navigationItems[9].transitions.map { it.destinationId })
        val notes = api.getEpisode("episode-2", 2f).blockingGet().notes[0].notes
        assertEquals(listOf(NoteItemType.TextBold, NoteItemType.TextRegular, NoteItemType.TextItalic), notes.take(3).map { it.type })
        val sequence = api.getEpisode("episode-3", 2f).blockingGet().sequences[0].items
        assertEquals(listOf(SequenceItemType.Image, SequenceItemType.Video, SequenceItemType.Image), sequence.map { it.type })
    }

    @Test
    fun updateUserChangesThatUser() {
        val userId = register()
        // The update sends a model with only idfa set, and the server's stored user then holds
        // idfa-2 under that key.
        api.updateUser(userId, UserApiModel(idfa = "idfa-2")).blockingGet()
        assertEquals("idfa-2", server.user(userId)["idfa"])
    }

    @Test
    fun feedbackIsStored() {
        val userId = register()
        api.sendFeedback(FeedbackApiModel("a@b.c", "device-1", "1.0", "Pixel", "Hello", userId, "app")).blockingAwait()
        // single() also checks that exactly one feedback entry was stored, which holds because the
        // server is fresh for this test.
        assertEquals("Hello", server.feedback().single()["message"])
    }
}
