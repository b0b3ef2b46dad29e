package app.feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

/**
 * Carries only the story id, under the key storyId, to the coming-soon screen.
 */
data class ActionFeedFragmentToComingSoonFragment(
    val storyId: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_feedFragment_to_comingSoonFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("storyId", this.storyId)
        return result
    }
}
