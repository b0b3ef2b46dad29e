package app.episode.chat

import app.di.factory.EpisodeUseCase
import app.di.factory.GetEpisodeUseCase
import app.di.factory.UpdateUserUseCase
import app.extensions.addDisposable
import app.episode.EpisodeViewModel
import app.model.value.EpisodeItemId
import app.ui.SingleLiveEvent
import app.viewmodel.UpdateUserViewModel
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType

/**
 * Shares the episode view model as navigator, so chat rooms use its episode data and pending
 * actions.
 */
class ChatRoomViewModel(
    updateUserUseCase: UpdateUserUseCase,
    val storyNavigator: EpisodeViewModel,
    val replayLastChoiceUseCase: EpisodeUseCase,
    val getEpisodeDetailsUseCase: GetEpisodeUseCase,
) : UpdateUserViewModel(updateUserUseCase) {
    /**
     * Single-shot event, so each room-open request reaches observers once.
     */
    val chatRoomEvents = SingleLiveEvent<Pair<EpisodeItemId, ChatRoomType>>()

    /**
     * Replays the last choice of the episode the navigator holds at click time; when that is done,
     * EpisodeDetailsLoader refetches the episode and reopens the chat room the navigator waits on.
     */
    fun handleReplayClick() {
        val episode = storyNavigator.getEpisodeData()
        disposables.addDisposable(
            replayLastChoiceUseCase.execute(EpisodeUseCase.EpisodeParams(episode), EpisodeDetailsLoader(this, episode))
        )
    }
}
