package app.story3

/** The story details view model under the name the start-over function references give it. */
typealias StoryViewModel = StoryDetailsViewModel
