/*
 * Describes navigation from the sequence fragment back to itself, carrying an episode id and an
 * episode item id that become Bundle string arguments whenever navigation reads them.
 */
package sequence.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionSequenceFragmentSelf(
    val episodeId: String,
    val episodeItemId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_sequenceFragment_self
    override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, and its keys match the ones
                // SequenceFragmentArgs.fromBundle requires.
                val result = Bundle()
                result.putString("episodeId", this.episodeId)
                result.putString("episodeItemId", this.episodeItemId)
                return result
            }
}
