/*
 * Turns a list of stories into one horizontal carousel of story cards, one card per story, for a
 * similar-stories list. Each card gets the story's fields, is dimmed by connection state, and
 * sends its tap to one of two host-set callbacks.
 */
package com.veltelio.after11pm.presentation.content.readmore.adapter

import com.airbnb.epoxy.TypedEpoxyController
import connectivity.ConnectivityProvider
import epoxy.CarouselModel_
import feed.StoryEpoxyModel_
import app.image.ResourceManager
import app.presentation.feed.StoryListItem

class SimilarStoriesController(
    private val resourceManager: ResourceManager,
    private val connectivityProvider: ConnectivityProvider
) : TypedEpoxyController<List<StoryListItem.Story>>() {

    /**
     * Both callbacks are read only while models are built, so a change takes effect at the next
     * setData.
     */
    var storyClicked: ((String) -> Unit)? = null
    var comingSoonClicked: ((String) -> Unit)? = null

    override fun buildModels(data: List<StoryListItem.Story>) {
        val carouselModel = CarouselModel_()
        // A fixed id keeps the carousel the same model across rebuilds, so Epoxy diffs its cards
        // rather than replacing it.
        carouselModel.id(SIMILAR_STORIES_CAROUSEL)
        carouselModel.setHasFixedSize()
        carouselModel.padding(com.airbnb.epoxy.Carousel.Padding.resource(com.veltelio.after11pm.R.dimen.spacing_sm, com.veltelio.after11pm.R.dimen.spacing_sm))
        // Shows two full cards and half of a third.
        carouselModel.numViewsToShowOnScreen(2.5f)
        // An empty list still adds the carousel, with no cards.
        carouselModel.models(data.map { item -> item.toEpoxyModel() })
        add(carouselModel)
    }

    private fun StoryListItem.Story.toEpoxyModel(): StoryEpoxyModel_ {
        // Stories that are not new are dimmed while offline.
        val isDimmed = !connectivityProvider.isConnected && !isNew
        // A sensitive story's tap goes to comingSoonClicked instead of storyClicked.
        return StoryEpoxyModel_()
            .id(storyId)
            .storyId(storyId)
            .title(title)
            .resourceManager(resourceManager)
            .asset(preview)
            .isPremium(isPremium)
            .isTitleHidden(isTitleHidden)
            .isSensitive(isSensitive)
            .localHash(preview.localHash)
            .contentType(this.contentType)
            .dimmed(isDimmed)
            .onStoryClick(if (isSensitive) comingSoonClicked else storyClicked)
    }

    companion object {
        private const val SIMILAR_STORIES_CAROUSEL = "similar_stories_carousel"
    }
}
