package c6

import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType

/**
 * The episode content base (episode.BaseFragment) under the hook names the notes screen gives it:
 * navigationId for its destination id, openEpisodeChat / openStoryEpisode / openEpisodeItem for
 * opening a chat, notes or sequence item. The logic stays in episode.BaseFragment.
 */
abstract class BaseFragment : episode.BaseFragment() {

    abstract val navigationId: Int

    override val fragmentId: Int
        get() = navigationId

    abstract fun openEpisodeChat(popUp: Boolean, episodeItemId: String, roomType: ChatRoomType)

    abstract fun openStoryEpisode(popUp: Boolean, episodeItemId: String, storyTitle: String)

    abstract fun openEpisodeItem(popUp: Boolean, episodeItemId: String)

    override fun navigateToChat(popUp: Boolean, episodeItemId: String, roomType: ChatRoomType) =
        openEpisodeChat(popUp, episodeItemId, roomType)

    override fun navigateToStory(popUp: Boolean, episodeItemId: String, storyTitle: String) =
        openStoryEpisode(popUp, episodeItemId, storyTitle)

    override fun navigateToSequence(popUp: Boolean, episodeItemId: String) =
        openEpisodeItem(popUp, episodeItemId)
}
