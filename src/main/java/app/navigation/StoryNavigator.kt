package app.navigation

import app.episode.EpisodeViewModel
import app.story2.Story
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import episode.model.EpisodeDetails

/**
 * The episode navigator as the story screens use it: they hand it the story and the episode to
 * open, and ask it where the episode starts. Each call hands on to the activity's [EpisodeViewModel].
 */
class StoryNavigator(val navigator: EpisodeViewModel) {

    /** Makes [story] the navigator's current story. */
    fun setValue(story: Story) = navigator.setEpisodeStory(story)

    fun currentStory(): Story = navigator.getEpisodeStory()

    /** Makes [episode] the navigator's current episode. */
    fun setEpisode(episode: EpisodeDetails) = navigator.setEpisodeData(episode)

    /**
     * Where the current episode opens: a chat room, a notes page or a sequence, from the
     * navigator's pending action; null for any other action.
     */
    fun nextTarget(): Navigation.Target? = when (val action = navigator.getPendingAction()) {
        is EpisodeViewModel.ViewState.Action.OpenChat -> Navigation.Target.ChatRoom(action.chatId, action.roomType)
        is EpisodeViewModel.ViewState.Action.OpenNotes -> Navigation.Target.Purchase(action.noteId)
        is EpisodeViewModel.ViewState.Action.OpenSequences -> Navigation.Target.Unlock(action.sequenceId)
        else -> null
    }

    sealed class Navigation {
        /**
         * The screen an episode opens on, with the item it starts at: ChatRoom a chat room,
         * Purchase a notes page (the story screens open it with the story title), Unlock a
         * sequence.
         */
        sealed class Target : Navigation() {
            data class ChatRoom(val itemId: String, val roomType: ChatRoomType) : Target()

            data class Purchase(val itemId: String) : Target()

            data class Unlock(val itemId: String) : Target()
        }
    }
}
