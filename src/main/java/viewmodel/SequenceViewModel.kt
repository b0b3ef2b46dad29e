package viewmodel

/**
 * The sequence screen's view model under the name the sequence fragment asks for: the episode view
 * model of sequence items, story.details.viewmodel.StoryDetailsViewModel.
 */
typealias SequenceViewModel = story.details.viewmodel.StoryDetailsViewModel
