/*
 * Checks rules the DAOs and schema keep: how upserts merge or replace rows, which deletes cascade,
 * how the reading list is ordered, and how per-episode progress is saved and cleared. Each test
 * opens its own app-built database and closes it afterwards. DAO calls go through io, while raw
 * cursor counts read through openHelper directly.
 */
package com.veltelio.after11pm.data.db

import app.chatdata.EpisodeItemUserEntity
import app.story.entity.StoryAddedEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StoriesDaoRulesTest {
    private val db = openDatabase()

    @After
    fun close() = db.close()

    @Test
    fun assetUpsertKeepsTheLocalCopyUntilTheCacheIsCleared() {
        val assets = db.getAssetDao()
        io {
            // removeContent acts as an upsert here. The second write brings a new url and empty
            // local fields, yet the earlier localPath and localHash survive.
            assets.removeContent(asset("a1", localPath = "/files/a1.png", localHash = "h1"))
            assets.removeContent(asset("a1", url = "http://127.0.0.1/new.png"))
        }
        // findAssetById is reached only through the cast to the implementation class.
        val stored = io { (assets as app.story.db.AssetDaoImpl).findAssetById("a1") }!!
        assertEquals("http://127.0.0.1/new.png", stored.url)
        assertEquals("/files/a1.png", stored.localPath)
        assertEquals("h1", stored.localHash)

        // clearAll keeps the row but drops its local copy, so localPath reads "" again.
        io { assets.clearAll() }
        assertEquals("", io { (assets as app.story.db.AssetDaoImpl).findAssetById("a1") }!!.localPath)
    }

    @Test
    fun episodeUserUpsertReplacesTheStoredUser() {
        io {
            // A second save with the same id replaces the whole row. Both name and large avatar
            // come from it, and the count of 1 shows that no duplicate was kept.
            db.getChatDao().saveUser(EpisodeItemUserEntity("u1", "a1", "", "Ann", ""))
            db.getChatDao().saveUser(EpisodeItemUserEntity("u1", "a2", "big", "Anna", "friend"))
        }
        val cursor = db.openHelper.readableDatabase.query("SELECT user_name, large_avatar_asset_id FROM episode_item_users")
        cursor.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("Anna", it.getString(0))
            assertEquals("big", it.getString(1))
        }
    }

    @Test
    fun deletesCascadeFromSeasonToEpisodeContentAndFromItemToItsContent() {
        val episodes = db.getChatDao()
        io {
            db.getRelationDao().saveDraft(season("se1", "s1"))
            episodes.saveEpisode(episode("e1", "se1", "s1"))
            episodes.saveEpisodeItem(episodeItem("item-1", "e1"))
            episodes.saveEpisodeItem(episodeItem("item-2", "e1"))
            episodes.saveContentItem(contentItem("c1", "item-1", "e1"))
            episodes.saveNavigation(navigation("n1", "e1"))
            episodes.saveTransition(transition("t1", "n1"))
            // Deleting item-1 takes its content item c1 with it and leaves item-2 in place.
            episodes.deleteEpisodeItem("item-1")
        }
        val left = io { episodes.loadEpisode("e1") }
        assertEquals(listOf("item-2"), left.episodeItems.map { it.item.id })
        assertEquals(0, db.openHelper.readableDatabase.query("SELECT * FROM episode_content_items").use { it.count })

        // Deleting the season removes the episode, so loadEpisode returns null, and it empties the
        // transitions table down the navigation chain.
        io { db.getRelationDao().deleteDrafts(listOf(season("se1", "s1"))) }
        assertNull(io { episodes.loadEpisode("e1") })
        assertEquals(0, db.openHelper.readableDatabase.query("SELECT * FROM navigation_transition_items").use { it.count })
    }

    @Test
    fun readingListIsNewestFirstAndReAddingMovesAStoryToTheTop() {
        val list = db.getEffectDao()
        io {
            db.getNavigationDao().saveReading(story("s1"))
            db.getNavigationDao().saveReading(story("s2"))
            // The added dates decide the order: the later date comes first.
            list.saveTag(StoryAddedEntity("s1", Date(1_000)))
            list.saveTag(StoryAddedEntity("s2", Date(2_000)))
        }
        assertEquals(listOf("s2", "s1"), io { list.loadTags(10).blockingFirst() }.map { it.story.id })

        // Re-saving s1 with a later date replaces its entry and moves it to the top. A limit of 1
        // then returns just that story.
        io { list.saveTag(StoryAddedEntity("s1", Date(3_000))) }
        assertEquals(listOf("s1", "s2"), io { list.loadTags(10).blockingFirst() }.map { it.story.id })
        assertEquals(listOf("s1"), io { list.loadTags(1).blockingFirst() }.map { it.story.id })

        // Only the listed ids are removed.
        io { list.deleteTags(listOf("s1")).blockingAwait() }
        assertEquals(listOf("s2"), io { list.loadTags(10).blockingFirst() }.map { it.story.id })
    }

    @Test
    fun episodeProgressIsSavedAndClearedPerEpisode() {
        val episodes = db.getChatDao()
        io {
            db.getRelationDao().saveDraft(season("se1", "s1"))
            episodes.saveEpisode(episode("e1", "se1", "s1"))
            // Stores the current item, content item and progress on the episode row.
            episodes.saveProgress("e1", "item-1", "c1", 0.5f).blockingAwait()
        }
        val saved = io { episodes.loadEpisode("e1") }.episode
        assertEquals("c1", saved.currentEpisodeContentItem)
        assertEquals(0.5f, saved.currentEpisodeProgress)

        // deleteBook clears the saved position but keeps the episode row, since loadEpisode still
        // returns it.
        io { episodes.deleteBook("e1") }
        assertEquals("", io { episodes.loadEpisode("e1") }.episode.currentEpisodeItem)
    }
}
