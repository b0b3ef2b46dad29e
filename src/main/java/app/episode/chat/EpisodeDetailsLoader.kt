/*
 * Loads an episode's details when invoked and stores them on the story navigator. Only after that
 * does it check for a pending OpenChat action and emit that chat's id and room type on
 * chatRoomEvents.
 */
package app.episode.chat

import app.di.factory.GetEpisodeUseCase
import app.episode.EpisodeViewModel
import app.extensions.addDisposable
import app.model.value.EpisodeItemId
import episode.model.EpisodeDetails

class EpisodeDetailsLoader(
    private val viewModel: ChatRoomViewModel,
    private val episode: EpisodeDetails
) : () -> Unit {
    /**
     * Each call starts a new details request.
     */
    override fun invoke() {
        // The subscription goes into the view model's disposables, so this loader keeps no handle
        // to it.
        viewModel.disposables.addDisposable(
            viewModel.getEpisodeDetailsUseCase.execute(
                GetEpisodeUseCase.GetEpisodeParams(episode.id),
                onSuccess = {
                    viewModel.storyNavigator.setEpisodeData(it)
                    // Open the chat room the navigator was waiting to show, if any
                    when (val action = viewModel.storyNavigator.getPendingAction()) {
                        is EpisodeViewModel.ViewState.Action.OpenChat -> {
                            viewModel.chatRoomEvents.call(Pair(EpisodeItemId(action.chatId), action.roomType))
                        }
                        else -> {
                            // do nothing
                        }
                    }
                })
        )
    }
}
