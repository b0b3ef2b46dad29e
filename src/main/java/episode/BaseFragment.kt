package episode

import androidx.navigation.fragment.findNavController
import app.tracking.Analytics
import app.ui.BaseNavFragment
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType

/**
 * Base of the episode content screens (chat, notes, sequence). It opens the item the episode's
 * view model moves to in the screen that shows that kind of item; popUp picks the PopUp variant of
 * the screen's action.
 */
abstract class BaseFragment : BaseNavFragment() {

    /**
     * Set by the fragment's provider right after the constructor.
     */
    lateinit var analytics: Analytics

    abstract val viewModel: EpisodeViewModel

    abstract val fragmentId: Int

    override val currentDestinationId: Int
        get() = fragmentId

    abstract fun navigateToChat(popUp: Boolean, episodeItemId: String, roomType: ChatRoomType)

    abstract fun navigateToStory(popUp: Boolean, episodeItemId: String, storyTitle: String)

    abstract fun navigateToSequence(popUp: Boolean, episodeItemId: String)

    /**
     * The sequence screen's name for observeViewModel.
     */
    fun initialize() = observeViewModel()

    /**
     * Called once the view exists; the events are bound to viewLifecycleOwner.
     */
    open fun observeViewModel() {
        viewModel.openChatRoomEvent.observe(viewLifecycleOwner) { event ->
            event?.let { (itemId, roomType, popUp) -> navigateToChat(popUp, itemId.value, roomType) }
        }
        viewModel.openChatEvent.observe(viewLifecycleOwner) { event ->
            event?.let { (itemId, storyTitle, popUp) -> navigateToStory(popUp, itemId.value, storyTitle.value) }
        }
        viewModel.chatSelectedEvent.observe(viewLifecycleOwner) { event ->
            event?.let { (itemId, popUp) -> navigateToSequence(popUp, itemId.value) }
        }
        viewModel.episodeClosedEvent.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }
}
