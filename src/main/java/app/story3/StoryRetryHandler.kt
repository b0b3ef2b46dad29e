/*
 * Retry action that calls onEpisodeSelected with the stored storyId.
 */
package app.story3

import kotlin.jvm.internal.Lambda

class StoryRetryHandler(private val presenter: StoryEpisodesViewModel, private val storyId: String) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        presenter.onEpisodeSelected(storyId)
    }

}
