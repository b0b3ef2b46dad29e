/*
 * A callback that takes a story id and has the read-more fragment navigate to story details for
 * it, with the episode id left null and EpisodeAction.None.
 */
package app.ui.observers

import com.veltelio.after11pm.presentation.content.readmore.fragments.ReadMoreFragment
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction

class OpenStoryDetailsAction(private val fragment: ReadMoreFragment) :  Function1<String, Unit> {
    override fun invoke(storyId: String){
        fragment.navigateByAction(
            ActionReadMoreFragmentToStoryDetailsFragment(
                storyId = storyId,
                episodeAction = EpisodeAction.None
            )
        )
    }
}
