/*
 * Observes story ids from the story group screen and navigates to the coming-soon screen,
 * unwrapping each StoryId into the plain string argument.
 */
package app.feed.navigation

import androidx.lifecycle.Observer
import app.model.value.StoryId
import com.veltelio.after11pm.presentation.feed.fragments.StoryGroupFragment

class StoryGroupComingSoonObserver(private val fragment: StoryGroupFragment) : Observer<StoryId> {
    override fun onChanged(storyId: StoryId) {
        fragment.navigateByAction(ActionStoryGroupFragmentToComingSoonFragment(storyId.value))
    }
}
