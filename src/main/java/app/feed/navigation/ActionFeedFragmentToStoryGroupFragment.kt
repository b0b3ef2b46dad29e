/*
 * Navigation action from the feed to a story group screen, passing the group id and title as
 * string arguments in a Bundle built anew on each read.
 */
package app.feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionFeedFragmentToStoryGroupFragment(
    val groupId: String,
    val groupTitle: String
) : NavDirections {
    /**
     * The no-argument constructor uses the same literal defaults that StoryGroupFragmentArgs falls
     * back to when a key is missing.
     */
    constructor() : this("\"\"", "\"\"")

    override val actionId: Int get() = R.id.action_feedFragment_to_storyGroupFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("groupId", this.groupId)
        result.putString("groupTitle", this.groupTitle)
        return result
    }
}
