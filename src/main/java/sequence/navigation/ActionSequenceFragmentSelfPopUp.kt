/*
 * Pairs the pop-up variant of the sequence fragment's self action with an episode id and an
 * episode item id. Both are written into a new Bundle under the keys
 * SequenceFragmentArgs.fromBundle requires.
 */
package sequence.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionSequenceFragmentSelfPopUp(
    val episodeId: String,
    val episodeItemId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_sequenceFragment_self_pop_up
    override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("episodeId", this.episodeId)
                result.putString("episodeItemId", this.episodeItemId)
                return result
            }
}
