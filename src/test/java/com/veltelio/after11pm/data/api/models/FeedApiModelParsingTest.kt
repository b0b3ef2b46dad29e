/*
 * Parses feed documents with the adapter from the app's own Moshi, so the group and date adapters
 * under test are the ones the app uses. Small JSON fragments for an asset, a banner group and a
 * story group are spliced into a feed envelope by feed. One test covers every contentType label
 * and the defaults filled in for missing keys. The other checks that each kind of malformed input
 * throws JsonDataException.
 */
package com.veltelio.after11pm.data.api.models

import app.provider.AppProviderFactory
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.veltelio.after11pm.data.api.models.feed.ContentGroupApiModel
import com.veltelio.after11pm.data.api.models.feed.FeedApiModel
import image.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** A `GET v3/feed.json` document through the app's own Moshi set-up (AppProviderFactory). */
class FeedApiModelParsingTest {

    /**
     * get returns a value that is cast to Moshi here. If the factory yields anything else, the
     * cast throws and every test fails at construction.
     */
    private val moshi = AppProviderFactory(ImageLoader(), 1).get() as Moshi
    private val adapter = moshi.adapter(FeedApiModel::class.java)

    /**
     * Has no scale key. The banner preview still parses with scale 1f, so the model supplies that
     * default.
     */
    private val asset = """{"assetId":"a1","type":0,"url":"http://127.0.0.1/a1.png","hash":"h","size":10}"""

    /**
     * Wraps the comma-joined groups in an items array with version 3.
     */
    private fun feed(groups: String) = """{"version":3,"items":[$groups]}"""

    /**
     * The id is sent as bannerGroupId and read back as itemId. The content has no episodeId, which
     * parses as "".
     */
    private val banner = """{"contentType":"banner_group","bannerGroupId":"g0",
        "details":{"title":"Top","isTitleHidden":true},
        "banners":[{"bannerId":"b1","isSensitive":false,"details":{"title":"New","preview":$asset},
                    "content":{"storyId":"s1","contentType":0}}]}"""

    /**
     * thumbnail is an explicit null, and the model exposes it as a null preview.
     */
    private val stories = """{"contentType":"story_group","itemId":"g1","title":"Drama","isPremium":true,
        "stories":[{"storyId":"s1","createdDate":"2024-05-01T10:00:00Z","title":"Night","seasonsCount":2,
                    "episodesCount":5,"isEnded":false,"isPremium":false,"isSensitive":true,"status":1,
                    "tags":["love"],"thumbnail":null}]}"""

    @Test
    fun feedWithEveryContentTypeParses() {
        // The last three groups carry only their label, which is enough to pick their subtypes.
        val result = adapter.fromJson(feed("""$banner,$stories,{"contentType":"reading_list"},
            {"contentType":"coming_soon"},{"contentType":"ads"}"""))!!

        assertEquals(3, result.version)
        // Destructuring takes items 0 and 1. The bare casts smart-cast them and throw
        // ClassCastException if the adapter chose another subtype.
        val (bannerGroup, storyGroup) = result.items
        bannerGroup as ContentGroupApiModel.Banner
        assertEquals("g0", bannerGroup.itemId)
        assertTrue(bannerGroup.details.isTitleHidden)
        assertEquals("s1", bannerGroup.banners.single().content.storyId)
        assertEquals("", bannerGroup.banners.single().content.episodeId)
        assertEquals(1f, bannerGroup.banners.single().details.preview.scale)
        storyGroup as ContentGroupApiModel.Story
        val story = storyGroup.stories.single()
        // The RFC 3339 string becomes the UTC epoch milliseconds pinned here.
        assertEquals(1714557600000L, story.createdDate.time)
        assertTrue(story.isSensitive)
        assertNull(story.preview)
        assertTrue(result.items[2] is ContentGroupApiModel.ReadingList)
        assertTrue(result.items[3] is ContentGroupApiModel.ComingSoon)
        assertTrue(result.items[4] is ContentGroupApiModel.Ad)
    }

    @Test
    fun malformedFeedsFail() {
        // an unknown group label has no subtype
        assertThrows(JsonDataException::class.java) { adapter.fromJson(feed("""{"contentType":"quiz"}""")) }
        // a required key that is absent
        val noBannerId = banner.replace(""""bannerId":"b1",""", "")
        val missing = assertThrows(JsonDataException::class.java) { adapter.fromJson(feed(noBannerId)) }
        assertTrue(missing.message!!.startsWith("Required value 'bannerId' missing"))
        // a required key that is null
        val nullTitle = stories.replace(""""title":"Night"""", """"title":null""")
        val unexpected = assertThrows(JsonDataException::class.java) { adapter.fromJson(feed(nullTitle)) }
        assertTrue(unexpected.message!!.startsWith("Non-null value 'title' was null"))
        // a date that is not RFC 3339
        assertThrows(JsonDataException::class.java) {
            // A date in a non-RFC 3339 form fails the whole feed rather than parsing as null.
            adapter.fromJson(feed(stories.replace("2024-05-01T10:00:00Z", "May 1")))
        }
    }
}
