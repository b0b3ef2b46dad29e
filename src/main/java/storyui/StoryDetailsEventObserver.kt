package storyui

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import anim.ViewAnimations
import app.model.value.EpisodeId
import app.model.value.EpisodeItemId
import app.story.listeners.ActionStoryDetailsFragmentToChatFragment
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import com.veltelio.after11pm.presentation.story.fragment.StoryDetailsFragment
import tuples.Triple
import ui.SlideBottomUpdateListener

/**
 * Observer of the story details screen's view models; the kind picks what the value does:
 * 0 the current episode's place in its season (a Pair of episode number and season size) labels the
 * episodes button, 1 opens the episodes panel at a season (its number), 2 closes the screen,
 * 3 and 7 open a chat room (a Triple of episode id, item id and room type), 4 and 8 open a sequence
 * (a Pair of episode id and item id), 5 shows the genres and 6 the description text.
 */
class StoryDetailsEventObserver(
    private val fragment: StoryDetailsFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val binding = fragment.binding!!
        when (kind) {
            0 -> {
                val (episodeNumber, episodesCount) = value as Pair<*, *>
                binding.fentaRioButton.findViewById<TextView>(R.id.textView).text =
                    fragment.getString(R.string.story_details_episode_progress, episodeNumber, episodesCount)
            }
            1 -> {
                val seasonNumber = value as Int
                val panel = binding.selectEpisodePanelView
                // The panel slides up from below the details, as hidePanel slides it down.
                panel.translationY = binding.storyDetailsView.height.toFloat()
                panel.visibility = View.VISIBLE
                panel.animate()
                    .translationY(0f)
                    .setDuration(300)
                    .setUpdateListener(SlideBottomUpdateListener(panel, 1))
                    .setListener(null)
                    .start()
                // Tabs follow the seasons' order; the tab of the season with this number is chosen.
                val position = panel.viewModel.seasons.values.indexOfFirst { it.number == seasonNumber }
                if (position >= 0) {
                    (panel.binding.tabLayout as com.google.android.material.tabs.TabLayout).getTabAt(position)?.select()
                }
            }
            2 -> fragment.navigateUp()
            3, 7 -> {
                val triple = value as Triple<*, *, *>
                val episodeId = triple.first as EpisodeId
                val episodeItemId = triple.second as EpisodeItemId
                val roomType = triple.third as ChatRoomType
                fragment.navigateByAction(
                    ActionStoryDetailsFragmentToChatFragment(episodeItemId.value, roomType, episodeId.value)
                )
            }
            4, 8 -> {
                val (episodeId, episodeItemId) = value as Pair<*, *>
                // There is no story-details-to-sequence action; the sequence destination is opened
                // with its two arguments, only while this screen is the current destination.
                val navController = fragment.findNavController()
                if (navController.currentDestination?.id == fragment.currentDestinationId) {
                    navController.navigate(
                        R.id.sequenceFragment,
                        bundleOf(
                            "episodeId" to (episodeId as EpisodeId).value,
                            "episodeItemId" to (episodeItemId as EpisodeItemId).value
                        )
                    )
                }
            }
            5 -> {
                binding.genresView.text = value as String?
                ViewAnimations.show(binding.genresView)
            }
            6 -> {
                binding.descriptionView.text = value as String?
                ViewAnimations.show(binding.descriptionView)
            }
            else -> throw IllegalArgumentException("No story details observer of kind $kind")
        }
    }
}
