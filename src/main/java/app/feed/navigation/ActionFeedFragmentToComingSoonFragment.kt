/*
 * Navigation action from the feed to the coming-soon screen; each read of arguments builds a new
 * Bundle holding only the story id under "storyId".
 */
package app.feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionFeedFragmentToComingSoonFragment(
    val storyId: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_feedFragment_to_comingSoonFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("storyId", this.storyId)
        return result
    }
}
