/*
 * Navigation directions from the read-more screen to the coming-soon screen, carrying the story id
 * under the "storyId" key.
 */
package app.ui.observers

import android.os.Bundle

import androidx.navigation.NavDirections

import com.veltelio.after11pm.R

data class ActionReadMoreFragmentToComingSoonFragment(
    val storyId: String
) : NavDirections {
    override val actionId: Int = R.id.action_readMoreFragment_to_comingSoonFragment

    /**
     * A new Bundle is built each time this is read.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("storyId", storyId)
        }

}
