/*
 * Builds Epoxy models from the feed, reading-list and story-group controllers under Robolectric
 * and checks what each state turns into. Every test sets a controller's data through build, which
 * drains the main looper before reading the adapter's models, so the assertions see the finished
 * build. The connectivity, resource and analytics fakes are shared fields, and online steers the
 * connectivity fake, so a test that sets it false before building a controller gets the offline
 * rendering. children uses reflection to read each selectable group's inner model list, so cards
 * and checkboxes can be checked in pairs.
 */
package com.veltelio.after11pm.presentation.feed

import android.os.Looper
import app.analytics2.AnalyticsEvent
import app.feed.BackgroundGroupModel
import app.feed.CheckboxModel2
import app.feed.NetworkErrorModel
import app.feed.SelectableGroupModel
import app.feed.StoryEpoxyModel
import app.feed.StoryGroupHeaderEpoxyModel
import app.feed.state.ReadingListState
import app.image.ResourceManager
import app.model.ShortStoryModel
import app.presentation.feed.BannerSection
import app.presentation.feed.StoryListItem
import app.story.Asset
import app.story.ContentType
import app.story.ShortStory
import app.story.epoxy.ContentState
import app.story.epoxy.StoryItem
import app.story.epoxy.StoryListState
import app.tracking.Analytics
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.veltelio.after11pm.presentation.feed.adapter.controller.FeedController
import com.veltelio.after11pm.presentation.feed.adapter.controller.ReadingListController
import com.veltelio.after11pm.presentation.feed.adapter.controller.StoryGroupController
import connectivity.ConnectivityProvider
import feed.HeaderModel
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The feed, reading-list and story-group controllers: which models they build from their states. */
@RunWith(RobolectricTestRunner::class)
class FeedControllersTest {

    /**
     * JUnit makes a new instance for each test, so this starts true in every test. isConnected
     * reads it at each call, while observeConnectivity captures its value at the moment it is
     * called.
     */
    private var online = true
    private val connectivity = object : ConnectivityProvider {
        override fun isConnected() = online
        override fun observeConnectivity(): Observable<Boolean> = Observable.just(online)
    }
    private val resources = object : ResourceManager {
        // The resource string for an asset is just its url, so no image lookup takes place.
        override fun getResourceString(asset: Asset) = asset.url
        override fun bindResource(asset: Asset) = Unit
        override fun init() = Unit
        override fun release() = Unit
    }
    private val analytics = object : Analytics {
        override fun trackEvent(event: AnalyticsEvent, extra: Map<String, String>) = Unit
        override fun recordException(exception: Throwable) = Unit
        override fun log(priority: Int, message: String) = Unit
    }
    /**
     * The one preview asset that every story and short story built here shares.
     */
    private val preview = Asset(assetId = "a", url = "http://127.0.0.1/a.png", localHash = "h")

    /**
     * Only id, isNew and sensitive vary. The other positional values are the same for every story,
     * and the title is always "Story <id>".
     */
    private fun story(id: String, isNew: Boolean = false, sensitive: Boolean = false) =
        StoryListItem.Story(id, "Story $id", ContentType.STORY, false, false, isNew, preview, sensitive)

    /**
     * createdDate is the epoch, and each short story has one season and three episodes. Only
     * newContent and comingSoon vary from call to call.
     */
    private fun shortStory(id: String, newContent: Boolean = false, comingSoon: Boolean = false) =
        ShortStory(storyId = id, createdDate = Date(0), title = "Story $id", seasonsCount = 1, episodesCount = 3,
            newContent = newContent, comingSoon = comingSoon, preview = preview)

    /**
     * copyOfModels is read only after the main looper is idle, so it holds the models for the data
     * just set and not an earlier build.
     */
    private fun EpoxyController.build(setData: () -> Unit): List<EpoxyModel<*>> {
        setData()
        shadowOf(Looper.getMainLooper()).idle()
        return adapter.copyOfModels
    }

    private fun feed() = FeedController(resources, analytics, connectivity)

    @Test
    fun feedBuildsHeaderThenOneBlockPerGroup() {
        val controller = feed()
        val models = controller.build {
            controller.setData(ContentState.Items(listOf(
                BannerSection.StoryGroup("g1", "Drama", false, false, listOf(story("1"), story("2"), story("3"))),
                BannerSection.StoryGroup("g2", "Hidden", true, false, listOf(story("4"), story("5"))),
                BannerSection.StoryGroup("g3", "Empty", false, false, emptyList()),
                BannerSection.ReadingList("rl", listOf(story("6"))),
                BannerSection.UnknownSection
            )))
        }

        // Five sections give five models. The header comes first, then g1's title header and
        // carousel, then g2's carousel with no title header, and last the BackgroundGroupModel,
        // which is the only model left for the reading list. The empty g3 and the unknown section
        // add nothing.
        assertEquals(
            listOf(HeaderModel::class, StoryGroupHeaderEpoxyModel::class, CarouselModel_::class, CarouselModel_::class,
                BackgroundGroupModel::class),
            models.map { it::class }
        )
        // Three stories are more than the see-all threshold; the hidden-title group of two gets no header.
        assertTrue((models[1] as StoryGroupHeaderEpoxyModel).showSeeAllButton)
        // The first carousel holds one card for each of g1's three stories.
        assertEquals(3, (models[2] as CarouselModel_).models().size)
    }

    @Test
    fun sensitiveStoryOpensComingSoonAndOthersOpenTheStory() {
        val controller = feed()
        val opened = mutableListOf<String>()
        controller.storyClicked = { opened += "story:$it" }
        controller.comingSoonClicked = { opened += "soon:$it" }
        val models = controller.build {
            controller.setData(ContentState.Items(listOf(
                BannerSection.StoryGroup("g", "T", false, false, listOf(story("1"), story("2", sensitive = true)))
            )))
        }
        // The feed holds exactly one carousel here, and each of its children is cast to
        // StoryEpoxyModel.
        val cards = (models.filterIsInstance<CarouselModel_>().single().models() as List<*>).map { it as StoryEpoxyModel }
        // Each card's listener is fired with that card's own story id, in carousel order, so
        // opened records where each card sends its click.
        cards.forEach { it.clickListener!!.invoke(it.storyId) }

        assertEquals(listOf("story:1", "soon:2"), opened)
        // The sensitive card is also marked comingSoon, besides going to the coming-soon callback.
        assertTrue(cards[1].comingSoon)
    }

    @Test
    fun offlineFeedDimsAllButNewStoriesAndPlaceholderOffersRetry() {
        // This is set before the controller is built, so both isConnected and observeConnectivity
        // report offline to it.
        online = false
        val controller = feed()
        var retried = false
        controller.errorRetryClicked = { retried = true }
        val cards = controller.build {
            controller.setData(ContentState.Items(listOf(
                BannerSection.StoryGroup("g", "T", false, false, listOf(story("old"), story("new", isNew = true))))))
        }.filterIsInstance<CarouselModel_>().single().models().map { it as StoryEpoxyModel }
        // Offline, the old story is unavailable and the new one stays available.
        assertEquals(listOf(true, false), cards.map { it.unavailable })

        // With Placeholder(true), the error model reports a retry in progress.
        val error = controller.build { controller.setData(ContentState.Placeholder(true)) }
        val retry = error.filterIsInstance<NetworkErrorModel>().single()
        assertTrue(retry.retryInProgress)
        // Invoking the model's retry listener reaches the controller's errorRetryClicked.
        retry.retryListener!!.invoke()
        assertTrue(retried)
    }

    @Test
    fun readingListEditModeShowsCheckboxesAndDisablesCards() {
        online = false
        val controller = ReadingListController(connectivity, resources)
        // The first item is bookmarked and not new. The second is not bookmarked and carries new
        // content.
        val items = listOf(ShortStoryModel(shortStory("1"), bookmarked = true), ShortStoryModel(shortStory("2", newContent = true)))

        // Loading gives the normal list and Success gives edit mode, as the assertions below show.
        val normal = controller.build { controller.setData(ReadingListState.Loading(items)) }
        val edit = controller.build { controller.setData(ReadingListState.Success(items)) }

        // Each reading-list item becomes exactly one SelectableGroupModel.
        assertTrue(normal.all { it is SelectableGroupModel } && normal.size == 2)
        // Offline, only the new story stays available in the normal list; edit mode disables every card.
        assertEquals(listOf(true, false), cards(normal).map { it.unavailable })
        assertEquals(listOf(true, true), cards(edit).map { it.unavailable })
        assertEquals(listOf(false, false), checkboxes(normal).map { it.showCheckbox })
        // The checked flags follow bookmarked: the first checkbox is checked and the second is
        // not.
        assertEquals(listOf(true, false), checkboxes(edit).map { it.checked })
        assertTrue(checkboxes(edit).all { it.showCheckbox })
    }

    @Test
    fun storyGroupSendsComingSoonStoriesToComingSoon() {
        // This constructor takes resources before connectivity, the reverse of
        // ReadingListController's order.
        val controller = StoryGroupController(resources, connectivity)
        val opened = mutableListOf<String>()
        controller.storyClicked = { opened += "story:$it" }
        controller.comingSoonClicked = { opened += "soon:$it" }
        val cards = controller.build {
            // Loaded with two items, and only the second one is coming soon.
            controller.setData(StoryListState.Loaded(listOf(StoryItem(shortStory("1")), StoryItem(shortStory("2", comingSoon = true)))))
        }.map { it as StoryEpoxyModel }
        cards.forEach { it.clickListener!!.invoke(it.storyId) }

        assertEquals(listOf("story:1", "soon:2"), opened)
        // online is still true in this test, so the first card is available.
        assertFalse(cards[0].unavailable)
    }

    /**
     * The models field is declared two classes above SelectableGroupModel, so the lookup climbs
     * superclass twice. isAccessible lets the field be read even when it is not public.
     */
    private fun children(models: List<EpoxyModel<*>>) =
        models.map { group -> SelectableGroupModel::class.java.superclass.superclass.getDeclaredField("models").let { f ->
            f.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            f.get(group) as List<EpoxyModel<*>>
        } }

    /**
     * In each group the card is child 0.
     */
    private fun cards(models: List<EpoxyModel<*>>) = children(models).map { it[0] as StoryEpoxyModel }

    /**
     * In each group the checkbox is child 1.
     */
    private fun checkboxes(models: List<EpoxyModel<*>>) = children(models).map { it[1] as CheckboxModel2 }
}
