/*
 * Navigation action from the story group screen to the coming-soon screen; arguments builds a new
 * Bundle holding only the story id under "storyId".
 */
package app.feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionStoryGroupFragmentToComingSoonFragment(
    val storyId: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_storyGroupFragment_to_comingSoonFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("storyId", this.storyId)
        return result
    }
}
