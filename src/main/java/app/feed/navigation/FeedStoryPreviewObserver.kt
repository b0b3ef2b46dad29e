package app.feed.navigation

import androidx.lifecycle.Observer
import app.analytics2.AnalyticsEvent
import app.model.value.StoryId
import com.veltelio.after11pm.presentation.feed.fragments.FeedFragment

/**
 * Logs the story-preview click, then opens the coming-soon screen for the same story id.
 */
class FeedStoryPreviewObserver(private val fragment: FeedFragment) : Observer<StoryId> {
    override fun onChanged(storyId: StoryId) {
        val id = storyId.value
        // The event is logged before navigating, so it is sent even if navigateByAction then
        // throws.
        fragment.analytics.run {
            trackEvent(
                AnalyticsEvent.StoryPreviewClicked,
                mapOf("story_id" to id)
            )
        }
        fragment.navigateByAction(ActionFeedFragmentToComingSoonFragment(id))
    }
}
