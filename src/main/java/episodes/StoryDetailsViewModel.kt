package episodes

/** The story details view model under the name the episodes panel's view-model map keys it by. */
typealias StoryDetailsViewModel = app.story3.StoryDetailsViewModel
