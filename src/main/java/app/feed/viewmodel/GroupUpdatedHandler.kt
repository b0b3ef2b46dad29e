/*
 * Merges the received stories into the receiver's storiesById by storyId, overwriting equal keys,
 * then shows only the received list.
 */
package app.feed.viewmodel

import app.story.ShortStory

class GroupUpdatedHandler(
    private val receiver: StoryGroupViewModel
) : (List<ShortStory>) -> Unit {

    override fun invoke(stories: List<ShortStory>) {
        receiver.storiesById.putAll(stories.associateBy { it.storyId })
        receiver.showGroup(stories)
    }
}
