package app.ui.observers

import com.veltelio.after11pm.presentation.content.readmore.fragments.ReadMoreFragment

/** The name the read-more observer builds its story click by: opens the story's details. */
class StoryClickedCallback(fragment: ReadMoreFragment) : (String) -> Unit by OpenStoryDetailsAction(fragment)

/** The name the read-more observer builds its coming-soon click by: opens the coming-soon screen. */
class ComingSoonClickedCallback(fragment: ReadMoreFragment) : (String) -> Unit by OpenComingSoonAction(fragment)
