/*
 * Handles a loaded episode for the feed. It stores the episode's details in the ViewModel's
 * storyNavigator and turns the pending action into one of three ViewModel events. It then executes
 * addToReadingListUseCase with the episode id string given by OpenEpisodeFunction.
 */
package app.feed.viewmodel

import app.di.factory.StoryDeleteUseCase
import app.episode.EpisodeViewModel
import app.model.value.EpisodeId
import app.model.value.EpisodeItemId
import app.model.value.StoryTitle
import episode.model.EpisodeDetails
import app.story2.storyTitle

class OnEpisodeLoadedFunction(private val viewModel: FeedViewModel, private val episodeId: String) :
    (EpisodeDetails) -> Unit {
    override fun invoke(episodeDetails: EpisodeDetails) {
        viewModel.storyNavigator.setEpisodeData(episodeDetails)

        // OpenChat, OpenNotes and OpenSequences each send one event carrying the loaded episode's
        // id; any other action sends none.
        when (val action = viewModel.storyNavigator.getPendingAction()) {
            is EpisodeViewModel.ViewState.Action.OpenChat -> {
                viewModel.chatRoomEvents.j(
                    Triple(
                        EpisodeId(episodeDetails.id),
                        EpisodeItemId(action.chatId),
                        action.roomType
                    )
                )
            }
            is EpisodeViewModel.ViewState.Action.OpenNotes -> {
                viewModel.chatRoomCreatedEvents.j(
                    Triple(
                        EpisodeId(episodeDetails.id),
                        EpisodeItemId(action.noteId),
                        StoryTitle(viewModel.storyNavigator.getEpisodeStory().storyTitle)
                    )
                )
            }
            is EpisodeViewModel.ViewState.Action.OpenSequences -> {
                viewModel.episodeErrorEvents.j(
                    Pair(
                        EpisodeId(episodeDetails.id),
                        EpisodeItemId(action.sequenceId)
                    )
                )
            }
            else -> Unit
        }
        // Runs for every action, including none, with the constructor's episodeId rather than
        // episodeDetails.id.
        viewModel.addToReadingListUseCase.execute(
            params = StoryDeleteUseCase.StoryIdParams(episodeId)
        )
    }
}
