package sequence.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

/**
 * From the sequence screen to read more at the end of the story: the keys are the argument names
 * the read-more destination reads.
 */
data class ActionSequenceFragmentToReadMoreFragment(
    val storyId: String,
    val episodeTitle: String,
) : NavDirections {
    override val actionId: Int = R.id.action_sequenceFragment_to_readMoreFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("storyId", this.storyId)
            result.putString("episodeTitle", this.episodeTitle)
            return result
        }
}
