package s

/**
 * The name the feed screen and the choice item view give their view binding: one binding class
 * with a constructor for each of the two layouts (app.feed.binding.FeedFragmentBinding).
 */
typealias FeedFragmentBinding = app.feed.binding.FeedFragmentBinding
