/*
 * Handles loaded episode details for a story. It stores the story and the details on the
 * navigator, turns any pending navigation action into one event on the reading list view model,
 * and then runs addToReadingListUseCase with the story id.
 */
package app.feed.viewmodel

import app.story2.Story
import app.episode.EpisodeViewModel
import app.model.value.EpisodeId
import app.model.value.EpisodeItemId
import app.model.value.StoryTitle
import app.di.factory.StoryDeleteUseCase
import episode.model.EpisodeDetails

class EpisodeDetailsFunction(
    private val viewModel: ReadingListViewModel,
    private val episode: Story,
    private val storyId: String
) : (EpisodeDetails) -> Unit {

    override fun invoke(details: EpisodeDetails) {
        viewModel.storyNavigator.setEpisodeStory(episode)
        viewModel.storyNavigator.setEpisodeData(details)

        // Only OpenChat, OpenNotes and OpenSequences emit an event, each keyed by details.id. Any
        // other action value emits nothing.
        val action = viewModel.storyNavigator.getPendingAction()
        if (action is EpisodeViewModel.ViewState.Action.OpenChat) {
            viewModel.chatRoomEvent.value =
                Triple(EpisodeId(details.id), EpisodeItemId(action.chatId), action.roomType)
        } else if (action is EpisodeViewModel.ViewState.Action.OpenNotes) {
            viewModel.seriesChatEvent.value =
                Triple(EpisodeId(details.id), EpisodeItemId(action.noteId), StoryTitle(episode.title))
        } else if (action is EpisodeViewModel.ViewState.Action.OpenSequences) {
            viewModel.openEvent.value =
                EpisodeId(details.id) to EpisodeItemId(action.sequenceId)
        }
        // Runs after the branch, whatever the pending action was.
        viewModel.addToReadingListUseCase.execute(StoryDeleteUseCase.StoryIdParams(storyId))
    }
}
