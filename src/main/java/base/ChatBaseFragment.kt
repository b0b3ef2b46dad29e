package base

import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType

/**
 * The chat screen's name for the episode content base fragment (episode.BaseFragment), with the
 * chat's names for the three hooks: the item the episode moves to opens in another chat, in notes
 * (with the story title) or in a sequence. The chat's openSequence hook takes the story title and
 * opens notes, and its openNotes hook opens the sequence.
 */
abstract class ChatBaseFragment : episode.BaseFragment() {

    abstract fun openChat(popUp: Boolean, episodeItemId: String, roomType: ChatRoomType)

    abstract fun openSequence(popUp: Boolean, episodeItemId: String, storyTitle: String)

    abstract fun openNotes(popUp: Boolean, episodeItemId: String)

    final override fun navigateToChat(popUp: Boolean, episodeItemId: String, roomType: ChatRoomType) {
        openChat(popUp, episodeItemId, roomType)
    }

    final override fun navigateToStory(popUp: Boolean, episodeItemId: String, storyTitle: String) {
        openSequence(popUp, episodeItemId, storyTitle)
    }

    final override fun navigateToSequence(popUp: Boolean, episodeItemId: String) {
        openNotes(popUp, episodeItemId)
    }
}
