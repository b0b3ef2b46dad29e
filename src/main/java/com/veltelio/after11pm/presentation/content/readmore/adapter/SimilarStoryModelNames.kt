package com.veltelio.after11pm.presentation.content.readmore.adapter

import app.feed.StoryCardModel
import app.feed.StoryEpoxyModel
import app.story.ContentType
import com.airbnb.epoxy.CarouselModel_
import connectivity.ConnectivityProvider

// The names the similar-stories carousel sets the story card and the carousel by, handed on to the
// card model's setters as the feed's carousels use them.

/** A premium story (the feed's premium flag). */
internal fun StoryCardModel.ModelBuilder.isPremium(isPremium: Boolean): StoryCardModel.ModelBuilder =
    premium(isPremium)

/** A story whose title is hidden shows no title on its card. */
internal fun StoryCardModel.ModelBuilder.isTitleHidden(isTitleHidden: Boolean): StoryCardModel.ModelBuilder =
    if (isTitleHidden) title("") else this

/** A sensitive story shows as coming soon (grey cover, label), as in the feed. */
internal fun StoryCardModel.ModelBuilder.isSensitive(isSensitive: Boolean): StoryCardModel.ModelBuilder =
    warning(isSensitive)

/** The card shows no content type: the story card keeps none. */
internal fun StoryCardModel.ModelBuilder.contentType(contentType: ContentType?): StoryCardModel.ModelBuilder =
    this

/** A dimmed card is the card model's unavailable one (drawn at 30% opacity). */
internal fun StoryCardModel.ModelBuilder.dimmed(dimmed: Boolean): StoryCardModel.ModelBuilder =
    unavailable(dimmed)

/** The card's click, called with the story id. */
internal fun StoryCardModel.ModelBuilder.onStoryClick(onStoryClick: ((String) -> Unit)?): StoryEpoxyModel =
    cardSelected(onStoryClick)

/** The carousel's items keep their size. */
internal fun CarouselModel_.setHasFixedSize(): CarouselModel_ = hasFixedSize(true)

/** Whether the device is online now. */
internal val ConnectivityProvider.isConnected: Boolean
    get() = isConnected()
