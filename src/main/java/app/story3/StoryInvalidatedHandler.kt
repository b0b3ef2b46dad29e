/*
 * Runs once a story is invalidated: logs it, then starts downloading the episode held in the ref
 * if that episode is available.
 */
package app.story3

import app.story2.StoryEpisode
import kotlin.jvm.internal.Ref

class StoryInvalidatedHandler(
    val story: Ref.ObjectRef<StoryEpisode>,
    val viewModel: StoryDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        fl.a_2.a.a("Story invalidated")
        val episode = story.element
        if (episode.isAvailable) {
            viewModel.downloadEpisode(episode.id)
        }
    }
}
