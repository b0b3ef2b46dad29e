/*
 * A callback that takes a story id and has the read-more fragment navigate to the coming-soon
 * screen for it.
 */
package app.ui.observers

import com.veltelio.after11pm.presentation.content.readmore.fragments.ReadMoreFragment

class OpenComingSoonAction(private val fragment: ReadMoreFragment) : Function1<String, Unit> {
    override fun invoke(storyId: String){
        fragment.navigateByAction(
            ActionReadMoreFragmentToComingSoonFragment(
                storyId = storyId,
            )
        )
    }
}
