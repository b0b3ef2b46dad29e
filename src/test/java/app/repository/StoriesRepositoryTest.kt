/*
 * Runs the story use cases end to end against a fresh RepositoryFixture per test, whose
 * repository, executor, scope, local database and server the helpers share. Each test first fills
 * the cache with fetchFeed or fetchStory. It then reads back through a loading use case, or
 * queries the database directly inside io. The helpers wrap use-case callbacks: awaitUseCase for
 * jobs that signal done or failed, firstValue for the first emitted value, and download for the
 * stream of download states. Order matters, because reads see only what an earlier fetch has
 * stored.
 */
package app.repository

import app.density.DensityBucket
import app.di.factory.FetchStoriesByScaleUseCase
import app.di.factory.FetchStoriesByScaleUseCase.FetchStoriesParams
import app.di.factory.GetEpisodeUseCase
import app.di.factory.LoadEpisodeUseCase
import app.di.factory.LoadGroupPagedUseCase
import app.di.factory.LoadGroupStoriesUseCase
import app.di.factory.LoadStoryByIdUseCase
import app.di.factory.LoadStoryScaleUseCase
import app.di.factory.LoadStoryUseCase
import app.di.factory.ObserveStoriesUseCase
import app.di.factory.PrepareEpisodeUseCase
import app.di.factory.SaveEpisodeProgressUseCase
import app.asset.AssetCache
import app.mapper2.AssetDomainMapper
import app.story.Group
import app.story.ShortStory
import app.story2.Story
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.domain.error.AssetHashMismatchException
import episode.model.DownloadState
import episode.model.EpisodeDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The stories jobs through the use cases and the repository, against the server stand-in and the database. */
@RunWith(RobolectricTestRunner::class)
class StoriesRepositoryTest {
    private lateinit var f: RepositoryFixture

    @Before
    fun setUp() {
        // A new fixture for every test keeps cached stories, downloads and progress from leaking
        // between tests; tearDown closes it.
        f = RepositoryFixture()
    }

    @After
    fun tearDown() = f.close()

    /**
     * Fetches the feed at XHDPI and passes the three flags unchanged into FetchStoriesParams.
     * contentFlagsReachTheFeedQuery shows that setting the first two lets more stories into the
     * cached groups.
     */
    private fun fetchFeed(sensitive: Boolean = false, draft: Boolean = false, inactive: Boolean = false) = awaitUseCase { done, failed ->
        FetchStoriesByScaleUseCase(f.executor, f.scope, f.repository)
            .execute(FetchStoriesParams(DensityBucket.XHDPI, sensitive, draft, inactive), done, failed)
    }

    /**
     * Caches one story with its seasons and episodes at XHDPI; the story, progress, download and
     * similar-stories tests call this before they read.
     */
    private fun fetchStory(id: String) = awaitUseCase { done, failed ->
        LoadStoryScaleUseCase(f.executor, f.scope, f.repository)
            .execute(LoadStoryScaleUseCase.LoadStoryScaleParams(id, DensityBucket.XHDPI), done, failed)
    }

    private fun story(id: String): Story = firstValue { value, failed ->
        LoadStoryUseCase(f.executor, f.scope, f.repository).execute(LoadStoryUseCase.LoadStoryParams(id), value, failed)
    }

    /**
     * Reads one page of up to 20 cached stories of a group; callers sort the ids because the page
     * order is not checked.
     */
    private fun groupStories(groupId: String): List<ShortStory> = firstValue { value, failed ->
        LoadGroupPagedUseCase(f.executor, f.scope, f.repository)
            .execute(LoadGroupPagedUseCase.LoadGroupPagedParams(groupId, 20, false), value, failed)
    }

    private fun download(episodeId: String): List<DownloadState> {
        // The use case reports states through its callback, possibly off the test thread, so a
        // thread-safe list collects them.
        val states = java.util.concurrent.CopyOnWriteArrayList<DownloadState>()
        val cache = AssetCache(f.context, f.local, f.executor, AssetDomainMapper(), f.analytics)
        // Only Completed ends the wait, but earlier states are still recorded, so the last state
        // added before the wait ends is the Completed one.
        awaitUseCase { done, failed ->
            LoadEpisodeUseCase(f.executor, f.scope, f.repository, cache).execute(
                LoadEpisodeUseCase.LoadEpisodeParams(episodeId, DensityBucket.XHDPI),
                { states += it; if (it is DownloadState.Completed) done() }, failed
            )
        }
        return states
    }

    @Test
    fun feedIsFetchedCachedAndObservedAsSections() {
        fetchFeed()
        val sections = firstValue<Any> { value, failed ->
            ObserveStoriesUseCase(f.executor, f.scope, f.repository).execute(ObserveStoriesUseCase.ObserveStoriesParams(), value, failed)
        } as List<*>
        // The groups come back in this order from the cache the fetch filled, with the
        // reading-list section between group-1 and group-2.
        assertEquals(listOf("bannergroup-1", "group-1", "reading_list", "group-2"), sections.map { (it as Group).groupId })
        // With no content flags set, group-1 holds only story-1 and story-3;
        // contentFlagsReachTheFeedQuery shows the flagged result.
        assertEquals(listOf("story-1", "story-3"), groupStories("group-1").map { it.storyId }.sorted())
    }

    @Test
    fun contentFlagsReachTheFeedQuery() {
        fetchFeed(sensitive = true, draft = true)
        // Setting the first two flags brings story-2 and story-4 into group-1, so the flags decide
        // which stories the fetch keeps.
        assertEquals(listOf("story-1", "story-2", "story-3", "story-4"), groupStories("group-1").map { it.storyId }.sorted())
    }

    @Test
    fun groupStoriesAreFetchedAndCached() {
        fetchFeed()
        // Fetches one group's stories apart from the feed, with the first boolean of the params
        // set, and waits until they are stored.
        awaitUseCase { done, failed ->
            LoadGroupStoriesUseCase(f.executor, f.scope, f.repository).execute(
                LoadGroupStoriesUseCase.LoadGroupStoriesParams("group-2", DensityBucket.XHDPI, true, false, false), done, failed
            )
        }
        // Read back from the cache, group-2 then holds story-2 and story-3.
        assertEquals(listOf("story-2", "story-3"), groupStories("group-2").map { it.storyId }.sorted())
    }

    @Test
    fun storyComesWithItsSeasonsAndEpisodes() {
        fetchStory("story-1")
        val story = story("story-1")
        assertEquals("Last Train Home", story.title)
        // Seasons keep their order and each lists its episode ids in order: season one has
        // episode-1 and episode-2, season two has episode-3 and episode-5.
        assertEquals(listOf(listOf("episode-1", "episode-2"), listOf("episode-3", "episode-5")), story.seasons.map { season -> season.episodes.map { it.id } })
    }

    @Test
    fun episodeIsDownloadedWithItsAssetsAndReadBack() {
        fetchStory("story-1")
        // The download runs only after fetchStory has cached story-1 and its episodes.
        val states = download("episode-1")
        // download returns once Completed has arrived, so its last state carries the episode
        // details.
        val details = (states.last() as DownloadState.Completed).episodeDetails
        assertEquals("episode-1", details.id)
        val assets = io { f.local.assetsDao.loadContents("episode-1").blockingGet() }
        assertTrue(assets.isNotEmpty())
        // Every asset row must point at an existing file whose stored local hash equals the
        // expected hash, so each file was written and checked.
        assertTrue(assets.all { File(it.localPath).exists() && it.localHash == it.hash })
        // Reads the stored episode through a separate use case, showing the details were kept in
        // the database and not only in the download result.
        val readBack = firstValue<Any> { value, failed ->
            GetEpisodeUseCase(f.executor, f.scope, f.repository).execute(GetEpisodeUseCase.GetEpisodeParams("episode-1"), value, failed)
        } as EpisodeDetails
        assertEquals(details.id, readBack.id)
        // Every detail of the call is kept, not only the last one.
        val callDetails = io { f.local.storiesDatabase.openHelper.readableDatabase.query("SELECT body FROM sub_item_details WHERE sub_item_id = ?", arrayOf("call-1")).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } } }
        // Compared as a set because the query sets no order; both bodies of call-1 must be
        // present.
        assertEquals(setOf("Incoming call", "Mobile"), callDetails.toSet())

        // The server changes the episode: fetched again, it is no longer taken as downloaded.
        io { f.local.storiesDatabase.openHelper.writableDatabase.execSQL("UPDATE episodes SET modification_date = 0 WHERE id = ?", arrayOf("episode-1")) }
        // The stored modification date was set to 0 just above, so this refetch sees a newer
        // server copy and clears the downloaded flag.
        fetchStory("story-1")
        assertFalse(io { f.local.episodesDao.loadEpisode("episode-1")!!.episode.downloaded })
    }

    @Test
    fun progressIsSavedRestoredAndStartOverResetsIt() {
        fetchStory("story-1")
        // Progress is saved on a downloaded episode, so episode-2 is downloaded first.
        download("episode-2")
        awaitUseCase { done, failed ->
            SaveEpisodeProgressUseCase(f.executor, f.scope, f.repository)
                .execute(SaveEpisodeProgressUseCase.SaveEpisodeProgressParams("story-1", "season-1", "episode-2"), done, failed)
        }
        // Records half of one item's content as read; the 0.5 lands in the episode row's
        // currentEpisodeProgress.
        io { f.repository.updateEpisodeItemProgress("episode-2", "item-1", "content-1", 0.5f).blockingAwait() }
        val story = story("story-1")
        // Saving progress made episode-2 the story's current episode.
        assertEquals("episode-2", story.currentEpisode?.id)
        assertEquals(0.5f, io { f.local.episodesDao.loadEpisode("episode-2")!!.episode.currentEpisodeProgress })

        // Preparing the episode again resets both the progress and the reading start time to zero.
        awaitUseCase { done, failed ->
            PrepareEpisodeUseCase(f.executor, f.scope, f.repository).execute(PrepareEpisodeUseCase.PrepareEpisodeParams("episode-2"), done, failed)
        }
        val episode = io { f.local.episodesDao.loadEpisode("episode-2")!!.episode }
        assertEquals(0f, episode.currentEpisodeProgress)
        assertEquals(0L, episode.startReadingTimestamp)
    }

    @Test
    fun readingListAddAndRemove() {
        fetchFeed()
        // Adds story-1, which the feed fetch has cached, to the reading list.
        io { f.repository.addToReadingList("story-1").blockingAwait() }
        // A lambda, so that each call runs the use case again and sees the current reading list.
        val readingList = { firstValue<List<ShortStory>> { value, failed ->
            LoadStoryByIdUseCase(f.executor, f.scope, f.repository).execute(LoadStoryByIdUseCase.LoadStoryByIdParams(500), value, failed)
        } }
        assertEquals(listOf("story-1"), readingList().map { it.storyId })
        // Deleting story-1 through deleteStories also takes it off the reading list, as the next
        // assertion shows.
        io { f.repository.deleteStories(listOf("story-1")).blockingAwait() }
        assertEquals(emptyList<String>(), readingList().map { it.storyId })
    }

    @Test
    fun similarStoriesShareATag() {
        fetchFeed(sensitive = true)
        fetchStory("story-1")
        val story = story("story-1")
        // The story's tags are replaced with Horror to choose the match; with false as the second
        // argument, story-2 is the only similar story.
        val similar = io { f.repository.getSimilarStories(story.copy(tags = listOf("Horror")), false).blockingGet() }
        assertEquals(listOf("story-2"), similar.map { it.storyId })
        // With the second argument true, the same query returns nothing.
        assertEquals(emptyList<String>(), io { f.repository.getSimilarStories(story.copy(tags = listOf("Horror")), true).blockingGet() }.map { it.storyId })
    }

    @Test
    fun clearingTheStoryCacheForgetsDownloads() {
        fetchStory("story-1")
        download("episode-1")
        // deleteStory clears the downloads of story-1 but keeps the episode row itself, which the
        // non-null load below requires.
        io { f.repository.deleteStory("story-1").blockingAwait() }
        val episode = io { f.local.episodesDao.loadEpisode("episode-1")!! }
        assertFalse(episode.episode.downloaded)
        assertTrue(episode.episodeItems.isEmpty())
        assertTrue(io { f.local.assetsDao.loadContents("episode-1").blockingGet() }.isEmpty())
        // Only the episodes' assets go: the story's own images stay.
        assertTrue(f.local.storiesDatabase.openHelper.readableDatabase.query("SELECT * FROM assets").use { it.count } > 0)
    }

    @Test
    fun aChangedAssetIsReportedAndDownloadedAgain() {
        fetchStory("story-1")
        download("episode-1")
        // Takes one stored asset and gives a copy a different local hash, so it no longer matches
        // the expected hash.
        val stored = io { f.local.assetsDao.loadContents("episode-1").blockingGet() }.first()
        val asset = AssetDomainMapper().map(stored.copy(localHash = "0"))
        val cache = AssetCache(f.context, f.local, f.executor, AssetDomainMapper(), f.analytics)
        // Binding the mismatched asset reports the mismatch once to analytics and downloads the
        // file again.
        io { cache.bindResource(asset) }
        assertTrue(f.analytics.exceptions.single() is AssetHashMismatchException)
        val again = io { f.local.assetsDao.loadContents("episode-1").blockingGet() }.first { it.id == stored.id }
        // After the new download, the stored local hash equals the expected hash again.
        assertEquals(stored.hash, again.localHash)
    }
}
