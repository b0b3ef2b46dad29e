package app.presentation.feed

/**
 * The name the feed screen gives the banner's content type (what a banner opens).
 */
typealias ContentType = app.story.ContentType
