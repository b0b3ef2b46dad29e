package databinding

/** The story details screen's binding (f_story_details) under the package the fragment imports it from. */
typealias StoryDetailsBinding = app.ui.binding.StoryDetailsBinding
