/*
 * Observes story ids picked in the reading list and opens story details for each one, passing an
 * empty episode id and EpisodeAction.None through the reading list's own details action.
 */
package app.feed.navigation

import androidx.lifecycle.Observer
import app.model.value.StoryId
import com.veltelio.after11pm.presentation.feed.fragments.ReadingListFragment
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction

class ReadingListStoryObserver(private val fragment: ReadingListFragment) : Observer<StoryId> {
    override fun onChanged(storyId: StoryId) {
        fragment.navigateByAction(ActionReadingListFragmentToStoryDetailsFragment(storyId.value, "", EpisodeAction.None))
    }
}
