/*
 * Reacts to observed updates for a SequenceFragment in one of two modes chosen by kind. Mode 0
 * stores the items, builds one progress slice per item and shows the item at currentIndex; any
 * other mode follows the read-more action with a story id and an episode title.
 */
package sequence.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.model.value.EpisodeTitle
import app.model.value.StoryId
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.content.sequences.fragment.SequenceFragment
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar
import content.SequenceItem

class SequenceFragmentObserver(
    private val fragment: SequenceFragment,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // kind 0 receives the sequence items, any other kind a story/episode pair to open "read more"
        when (kind) {
            0 -> {
                val items = o as List<SequenceItem>

                // Stored before the empty check, so an empty list still replaces the previous
                // items.
                fragment.episodeItems = items

                if (items.isEmpty()) {
                    fragment.analytics.logError(IllegalArgumentException("Sequences content is empty"))
                    return@onChanged
                }

                // Throws if the binding is null, so item updates must arrive while the view
                // exists.
                val binding = fragment.binding!!

                // The lambda runs once per element and adds one slice view each time, but equal
                // items share a map key, so duplicates add extra views while the map keeps only
                // the last bar.
                fragment.progressBars = items.associateWith {
                    // Same value on each pass: with 4 items the sum is 4, and a weight of 1 gives
                    // each slice a quarter of the width.
                    binding.sliceContainer.weightSum = items.size.toFloat()

                    LayoutInflater.from(binding.sliceContainer.context)
                        .inflate(R.layout.v_sequence_slice, binding.sliceContainer, false)
                        .let {
                            (it as SmoothProgressBar)
                        }
                        .apply {
                            (layoutParams as LinearLayout.LayoutParams).weight = 1f
                            binding.sliceContainer.addView(this, layoutParams)
                        }
                }

                // currentIndex must lie within items, or this throws IndexOutOfBoundsException.
                fragment.showItem(items[fragment.currentIndex])
            }

            else -> {
                val (storyId, title) = o as Pair<StoryId, EpisodeTitle>

                val navController = fragment.findNavController()
                // Skips the event unless the sequence fragment is the current destination, because
                // navigating by this action from elsewhere would make NavController throw.
                if (navController.currentDestination?.id != R.id.sequenceFragment) {
                    return@onChanged
                }

                navController.navigate(
                    R.id.action_sequenceFragment_to_readMoreFragment,
                    Bundle().apply {
                        putString("storyId", storyId.value)
                        putString("episodeTitle", title.value)
                    },
                    null,
                )
            }
        }
    }
}
