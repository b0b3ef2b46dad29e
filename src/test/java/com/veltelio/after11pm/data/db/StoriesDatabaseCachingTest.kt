/*
 * Writes one story with its season, episode, items, content, navigation, assets and reading-list
 * entry in a single io block, then reads them back through the relation queries. It checks that
 * rows joined by id come back nested. The story detail holds its preview and its seasons with
 * episodes. The episode holds items with content and background asset, and navigations with their
 * transitions.
 */
package com.veltelio.after11pm.data.db

import app.ids.AssetInfo
import app.story.entity.StoryAddedEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StoriesDatabaseCachingTest {

    @Test
    fun storySeasonEpisodeAssetsAndReadingListAreCachedAndReadBack() {
        val db = openDatabase()
        io {
            db.getNavigationDao().saveReading(story("s1"))
            db.getRelationDao().saveDraft(season("se1", "s1"))
            // The assets are saved under the ids the fixtures reference, so the preview and
            // background joins find them.
            db.getAssetDao().removeContent(asset("asset-preview"))
            db.getAssetDao().removeContent(asset("asset-bg"))
            val episodes = db.getChatDao()
            episodes.saveEpisode(episode("e1", "se1", "s1"))
            episodes.saveEpisodeItem(episodeItem("item-1", "e1"))
            episodes.saveContentItem(contentItem("c1", "item-1", "e1"))
            episodes.saveNavigation(navigation("n1", "e1"))
            episodes.saveTransition(transition("t1", "n1"))
            // The reading-list entry is later expected to report hasDownloadedContent as true
            // alongside this flag.
            episodes.setDownloaded("e1")
            // Links asset-bg to e1, which is what loadContents("e1") returns.
            db.getProductDetailDao().insertAssetEpisodeRelation(AssetInfo("e1", "asset-bg"))
            db.getEffectDao().saveTag(StoryAddedEntity("s1", Date(5_000)))
        }

        val detail = io { db.getNavigationDao().loadReadingItem("s1").blockingGet() }
        assertEquals("Story s1", detail.story.title)
        assertEquals(listOf("drama", "night"), detail.story.tags)
        assertEquals("asset-preview", detail.preview.id)
        assertEquals("se1", detail.seasons.single().chapter.id)
        assertEquals("e1", detail.seasons.single().episodes.single().id)

        val loaded = io { db.getChatDao().loadEpisode("e1") }
        assertEquals(true, loaded.episode.downloaded)
        val item = loaded.episodeItems.single()
        assertEquals(2, item.item.type)
        assertEquals("Hello", item.contentItems.single().text)
        assertEquals("asset-bg", item.backgroundAsset.id)
        // The destination is the transition fixture's fixed "item-2".
        assertEquals("item-2", loaded.navigations.single().transitions.single().destinationId)

        assertEquals(listOf("asset-bg"), io { db.getAssetDao().loadContents("e1").blockingGet() }.map { it.id })
        val readingList = io { db.getEffectDao().loadTags(10).blockingFirst() }
        assertEquals("s1", readingList.single().story.id)
        assertEquals(true, readingList.single().hasDownloadedContent)
        db.close()
    }
}
