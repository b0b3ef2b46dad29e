/*
 * Turns a ContentState into the feed's Epoxy model list. Every build starts with the shared
 * header, then adds either one block per BannerSection or a single network-error row for a
 * placeholder. Story, banner and reading-list sections each become an optional title row plus a
 * horizontal carousel, and the reading list is wrapped in a background group. Callbacks passed by
 * value (storyClicked, comingSoonClicked, readingListStoryClicked, errorRetryClicked) are captured
 * when models are built, while those wrapped in lambdas are read at click time. Connectivity is
 * queried per model, so offline markings reflect the moment of the build.
 */
package com.veltelio.after11pm.presentation.feed.adapter.controller

import app.tracking.Analytics
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.after11pm.R
import connectivity.ConnectivityProvider
import app.story.epoxy.ContentState
import feed.HeaderModel
import app.presentation.feed.BannerSection
import app.presentation.feed.StoryListItem
import app.presentation.feed.ViewBanner
import app.feed.BackgroundGroupModel as BackgroundGroupModel_
import app.feed.BannerModel as BannerModel_
import app.feed.NetworkErrorModel as NetworkErrorModel_
import app.feed.ReadingListStubModel as ReadingListStubModel_
import app.feed.SeeAllModel as SeeAllModel_
import app.feed.StoryEpoxyModel as StoryEpoxyModel_
import app.feed.StoryGroupHeaderEpoxyModel as StoryGroupHeaderEpoxyModel_
import app.image.ResourceManager
import app.analytics2.AnalyticsEvent

/**
 * As a TypedEpoxyController, it rebuilds the whole list through buildModels each time setData is
 * called with a new ContentState.
 */
class FeedController constructor(
    private val resourceManager: ResourceManager,
    private val analytics: Analytics,
    private val connectivityProvider: ConnectivityProvider,
) : TypedEpoxyController<ContentState>() {

    /**
     * addHeader touches this on every build, so it must be assigned before the first setData or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var header: HeaderModel

    var settingsClicked: (() -> Unit)? = null

    var storyClicked: ((String) -> Unit)? = null

    var comingSoonClicked: ((String) -> Unit)? = null

    var bannerClicked: ((ViewBanner) -> Unit)? = null

    var openReadingListClicked: (() -> Unit)? = null

    var readingListStoryClicked: ((String) -> Unit)? = null

    var errorRetryClicked: (() -> Unit)? = null

    /**
     * It receives the group title even when that title is hidden on screen.
     */
    var seeAllClicked: ((groupId: String, title: String) -> Unit)? = null


    private fun addHeader() {
        // Wrapping the field in a lambda means the header calls whatever settingsClicked holds at
        // click time, not at build time.
        header.settingsClicked { settingsClicked?.invoke() }
        header.addTo(this)
    }

    private fun buildGroupModels(items: List<BannerSection>) {
        items.forEach { section ->
            when (section) {
                is BannerSection.BannerGroup -> addBanners(section)
                is BannerSection.StoryGroup -> addStoryGroup(section)
                is BannerSection.ReadingList -> addReadingList(section)
                // Sections of unknown type add no models.
                BannerSection.UnknownSection -> Unit
            }
        }
    }

    /**
     * This is a single row with a fixed id; retryInProgress follows state.isEmpty, and the retry
     * listener is the errorRetryClicked value at build time.
     */
    private fun buildErrorModel(state: ContentState.Placeholder) {
        NetworkErrorModel_()
            .withNetworkErrorId()
            .retryListener(errorRetryClicked)
            .retryInProgress(state.isEmpty)
            .addTo(this)
    }

    override fun buildModels(data: ContentState) {
        // The header is added before either branch, so it stays at the top in every state.
        addHeader()

        when (data) {
            is ContentState.Items -> buildGroupModels(data.items)
            is ContentState.Placeholder -> buildErrorModel(data)
        }
    }

    private fun addStoryGroup(group: BannerSection.StoryGroup) {
        if (group.stories.isEmpty()) return

        // See-all appears only for more than SEE_ALL_THRESHOLD (2) items: 3 stories show it, 2 do
        // not.
        val needsToShowSeAllButton = group.stories.size > SEE_ALL_THRESHOLD

        // The header row is skipped only when the title is hidden and there are 2 or fewer
        // stories; with a hidden title and 3 stories it shows an empty title and just the button.
        if (needsToShowSeAllButton || !group.isTitleHidden) {
            StoryGroupHeaderEpoxyModel_()
                .id("${HEADER_PREFIX_ID}_${group.groupId}")
                .title(if (group.isTitleHidden) "" else group.title)
                .showSeeAllButton(needsToShowSeAllButton)
                .seeAllClickListener {
                    seeAllClicked?.invoke(group.groupId, group.title)
                }
                .addTo(this)
        }

        // The id is prefixed and keyed by group id, so each group keeps its own carousel across
        // rebuilds; 2.05 views per screen leaves a sliver of a third card visible.
        CarouselModel_()
            .id("${STORY_CAROUSEL_PREFIX_ID}_${group.groupId}")
            .hasFixedSize(true)
            .padding(Carousel.Padding.resource(R.dimen.spacing_sm, R.dimen.spacing_sm))
            .numViewsToShowOnScreen(NUM_OF_STORIES_TO_SHOW)
            .models(
                group.stories.map { item ->
                    when (item) {
                        is StoryListItem.Story -> item.toEpoxyModel()
                            .cardSelected(if (item.isSensitive) comingSoonClicked else storyClicked)
                        is StoryListItem.StoryGroupHeader -> item.toEpoxyModel()
                            .onClick { seeAllClicked?.invoke(group.groupId, group.title) }
                    }
                }
            )
            .addTo(this)
    }

    private fun addBanners(group: BannerSection.BannerGroup) {
        // An empty banner group adds neither header nor carousel.
        if (group.banners.isEmpty()) return

        if (!group.isTitleHidden) {
            StoryGroupHeaderEpoxyModel_()
                .id("header_${group.groupId}")
                .title(group.title)
                .showSeeAllButton(false)
                .addTo(this)
        }

        CarouselModel_()
            .id(group.groupId)
            .hasFixedSize(true)
            .padding(Carousel.Padding.resource(R.dimen.spacing_sm, R.dimen.spacing_sm))
            .numViewsToShowOnScreen(NUM_OF_BANNERS_TO_SHOW)
            .models(group.banners.map { banner -> banner.toEpoxyModel() })
            .addTo(this)
    }

    private fun addReadingList(readingList: BannerSection.ReadingList) {
        // An empty reading list renders nothing, not even its background group.
        if (readingList.stories.isEmpty()) return

        val carouselItems = mutableListOf<EpoxyModel<*>>()

        carouselItems.addAll(
            readingList.stories
                .map { item ->
                    when(item) {
                        is StoryListItem.Story -> {
                            // Reading-list cards show a check mark. Tapping the card goes to
                            // readingListStoryClicked, while the info action goes to storyClicked.
                            item.toEpoxyModel()
                                .showCheck(true)
                                .cardSelected(readingListStoryClicked)
                                .infoClicked(storyClicked)
                        }
                        is StoryListItem.StoryGroupHeader -> {
                            // Here the group-header item opens the full reading list rather than a
                            // see-all for the group.
                            item.toEpoxyModel()
                                .onClick { openReadingListClicked?.invoke()  }
                        }
                    }
                }
        )

        // a single card gets a stub next to it
        if (carouselItems.size == 1) {
            val fakeModel = ReadingListStubModel_()
                .id("reading_list_${readingList.groupId}_stub")
            carouselItems.add(fakeModel)
        }

        // The title row and carousel are drawn together over the bg_reading_list background as one
        // group. Unlike the other sections, this header is always shown, takes its title from a
        // string resource and uses openReadingListClicked for see-all.
        listOf(
            StoryGroupHeaderEpoxyModel_()
                .id("header_${readingList.groupId}")
                .titleRes(R.string.reading_list_title)
                .onSeeAllClick(openReadingListClicked),
            CarouselModel_()
                .id("story_carousel_${readingList.groupId}")
                .hasFixedSize(true)
                .padding(Carousel.Padding.resource(R.dimen.spacing_sm, R.dimen.spacing_sm))
                .numViewsToShowOnScreen(NUM_OF_STORIES_TO_SHOW)
                .models(carouselItems)
        ).let { carouselModels ->
            BackgroundGroupModel_(carouselModels)
                .id("group_${readingList.groupId}")
                .backgroundRes(R.drawable.bg_reading_list)
                .addTo(this)
        }
    }

    private fun ViewBanner.toEpoxyModel(): BannerModel_ {
        // A banner is marked unavailable whenever the provider reports no connection, regardless
        // of any new flag.
        val isOfflineAndNotNew = !connectivityProvider.isOnline()
        return BannerModel_()
            .id(bannerId)
            .asset(preview)
            .localHash(preview.localHash)
            .clickListener { bannerClicked?.invoke(this) }
            .resourceManager(resourceManager)
            .unavailable(isOfflineAndNotNew)
            .onVisibilityStateChanged { _, _, visibilityState ->
                // 4: full impression visible
                if (visibilityState == 4) {
                    // The event fires each time Epoxy reports that state, so a banner scrolled
                    // back into full view is tracked again.
                    analytics.track(AnalyticsEvent.BannerViewed, mapOf("banner_id" to bannerId))
                }
            }
    }

    private fun StoryListItem.StoryGroupHeader.toEpoxyModel(): SeeAllModel_ {
        val isOfflineAndNotNew = !connectivityProvider.isOnline()
        return SeeAllModel_()
            .id(groupId)
            .hasSeeAllAction(isOfflineAndNotNew)
    }

    private fun StoryListItem.Story.toEpoxyModel(): StoryEpoxyModel_ {
        // A story is unavailable only when offline and not new. Offline with isNew true stays
        // available, and online always stays available.
        val isOfflineAndNotNew = !connectivityProvider.isOnline() && !isNew

        return StoryEpoxyModel_()
            .id(storyId)
            .storyId(storyId)
            .title(title)
            .resourceManager(resourceManager)
            .asset(preview)
            .premium(isPremium)
            .checked(isCompleted)
            .warning(isSensitive)
            .localHash(preview.localHash)
            .episodesCount(episodesCount)
            .unavailable(isOfflineAndNotNew)
            .onVisibilityStateChanged { _, _, visibilityState ->
                // 4: full impression visible
                if (visibilityState == 4) {
                    // This mirrors the banner tracking, keyed by story id.
                    analytics.track(AnalyticsEvent.StoryPreviewViewed, mapOf("story_id" to storyId))
                }
            }
    }

    companion object {
        private const val HEADER_PREFIX_ID = "header"

        private const val STORY_CAROUSEL_PREFIX_ID = "story_carousel"

        private const val NETWORK_ERROR_ID = "network_error_id"

        /**
         * Fractional counts make the carousel size its cards so the next one partly shows.
         */
        private const val NUM_OF_STORIES_TO_SHOW = 2.05f

        private const val NUM_OF_BANNERS_TO_SHOW = 1.05f

        private const val SEE_ALL_THRESHOLD = 2
    }
}

/**
 * The name FeedController asks the connectivity provider by.
 */
private fun ConnectivityProvider.isOnline() = isConnected()

/**
 * The name FeedController tracks analytics events by.
 */
private fun Analytics.track(event: AnalyticsEvent, extra: Map<String, String>) = trackEvent(event, extra)
