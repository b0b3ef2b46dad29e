package app.feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

/**
 * Same single storyId argument as the feed version. Only the action id differs.
 */
data class ActionStoryGroupFragmentToComingSoonFragment(
    val storyId: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_storyGroupFragment_to_comingSoonFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("storyId", this.storyId)
        return result
    }
}
