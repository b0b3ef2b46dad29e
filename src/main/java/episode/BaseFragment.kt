package episode

import app.ui.BaseNavFragment
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType

/**
 * Base of the episode screens (chat, notes, sequence): it follows the episode view model's
 * navigation events and hands each to the screen's own directions. The Boolean of each event is
 * the pop-up flag (true when the next episode opens, so the current screen leaves the back stack).
 */
abstract class BaseFragment : BaseNavFragment() {

    abstract val fragmentId: Int

    abstract val viewModel: EpisodeViewModel

    override val currentDestinationId: Int
        get() = fragmentId

    open fun initialize() {
        viewModel.openChatRoomEvent.observe(viewLifecycleOwner) { (itemId, roomType, popUp) ->
            navigateToChat(popUp, itemId.value, roomType)
        }
        viewModel.openChatEvent.observe(viewLifecycleOwner) { (itemId, storyTitle, popUp) ->
            navigateToStory(popUp, itemId.value, storyTitle.value)
        }
        viewModel.chatSelectedEvent.observe(viewLifecycleOwner) { (itemId, popUp) ->
            navigateToSequence(popUp, itemId.value)
        }
    }

    abstract fun navigateToChat(popUp: Boolean, episodeItemId: String, roomType: ChatRoomType)

    abstract fun navigateToStory(popUp: Boolean, episodeItemId: String, storyTitle: String)

    abstract fun navigateToSequence(popUp: Boolean, episodeItemId: String)
}
