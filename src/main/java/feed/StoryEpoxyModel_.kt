package feed

/**
 * The story card's generated Epoxy model under the name the similar-stories carousel gives it,
 * app.feed.StoryEpoxyModel.
 */
typealias StoryEpoxyModel_ = app.feed.StoryEpoxyModel
