/*
 * Observes story ids from the story group screen and navigates through StoryGroupToDetailsAction,
 * passing the id, a null episode id and EpisodeAction.None.
 */
package app.feed.navigation

import androidx.lifecycle.Observer
import app.model.value.StoryId
import com.veltelio.after11pm.presentation.feed.fragments.StoryGroupFragment
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction

class StoryGroupStoryObserver(private val fragment: StoryGroupFragment) : Observer<StoryId> {
    override fun onChanged(storyId: StoryId) {
        fragment.navigateByAction(StoryGroupToDetailsAction(storyId.value, null, EpisodeAction.None))
    }
}
