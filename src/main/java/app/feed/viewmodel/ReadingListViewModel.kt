/*
 * Holds the reading list screen's state. loadStories starts a subscription whose handlers cache
 * each received list in stories and publish it, mapped, either as a Loading state or as an empty
 * event. toggleBookmark and refreshStories later rebuild the state, from a given Success or from
 * that cache. The public events are filled by helpers such as EpisodeDetailsFunction, which also
 * use storyNavigator and the use cases exposed here.
 */
package app.feed.viewmodel

import app.di.factory.GetEpisodeUseCase
import app.di.factory.LoadStoryByIdUseCase
import app.di.factory.LoadStoryUseCase
import app.di.factory.StoryDeleteUseCase
import app.di.factory.StoryListUseCase
import app.di.factory.UpdateUserUseCase
import app.episode.EpisodeViewModel
import app.mapper3.ItemMapper
import app.model.value.EpisodeId
import app.model.value.EpisodeItemId
import app.model.value.StoryId
import app.model.value.StoryTitle
import app.story.ShortStoryModel
import app.ui.SingleLiveEvent
import app.viewmodel.UpdateUserViewModel
import app.story.ShortStory
import ad.r_2
import androidx.lifecycle.MutableLiveData
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import fl.a_2
import w4.ConnectivityProvider
import app.feed.state.ReadingListState

class ReadingListViewModel(
    updateUserUseCase: UpdateUserUseCase,
    private val subscribeToReadingListUseCase: LoadStoryByIdUseCase,
    val storyNavigator: EpisodeViewModel,
    val connectivityProvider: ConnectivityProvider,
    private val readingListModelMapper: ItemMapper,
    val addToReadingListUseCase: StoryDeleteUseCase,
    val getStoryDetailsUseCase: LoadStoryUseCase,
    val getEpisodeDetailsUseCase: GetEpisodeUseCase,
    val removeFromReadingListUseCase: StoryListUseCase
) : UpdateUserViewModel(updateUserUseCase) {

    val stateLiveData = MutableLiveData<ReadingListState>()
    /**
     * Fired with null as its only value, so only the fact that it fired carries meaning.
     */
    val emptyEvent = SingleLiveEvent<Any?>()
    val chatRoomEvent = SingleLiveEvent<Triple<EpisodeId, EpisodeItemId, ChatRoomType>>()
    val seriesChatEvent = SingleLiveEvent<Triple<EpisodeId, EpisodeItemId, StoryTitle>>()
    val openEvent = SingleLiveEvent<Pair<EpisodeId, EpisodeItemId>>()
    val resultEvent = SingleLiveEvent<StoryId>()
    val dismissEvent = SingleLiveEvent<Any?>()

    /** The name the edit button's listener reads the mapper by. */
    val itemMapper: ItemMapper
        get() = readingListModelMapper

    /**
     * The last list the subscription delivered, kept even when empty. refreshStories maps it
     * again.
     */
    var stories: List<ShortStory> = emptyList()

    fun loadStories() {
        // Requests with LoadStoryByIdParams(500) and routes each delivery or failure to the
        // handlers below.
        r_2.J(
            disposables,
            subscribeToReadingListUseCase.execute(
                LoadStoryByIdUseCase.LoadStoryByIdParams(500),
                StoriesUpdatedHandler(this),
                StoriesFailedHandler(this)
            )
        )
    }

    private class StoriesUpdatedHandler(
        private val receiver: ReadingListViewModel
    ) : (List<ShortStory>) -> Unit {

        override fun invoke(shortStories: List<ShortStory>) {
            val viewModel = receiver
            viewModel.stories = shortStories
            // An empty list emits emptyEvent and leaves stateLiveData on its previous value.
            if (shortStories.isEmpty()) {
                viewModel.emptyEvent.value = null
            } else {
                viewModel.stateLiveData.value =
                    ReadingListState.Loading(viewModel.readingListModelMapper.mapList(shortStories))
            }
        }
    }

    private class StoriesFailedHandler(
        private val receiver: ReadingListViewModel
    ) : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            a_2.a.d(error, "Failed to load Reading list: ${error.message}")
        }
    }

    /**
     * Flips bookmarked on every item whose story id equals storyId and keeps the other items as
     * the same objects. For example, items A(false) and B(true) with storyId B become A(false) and
     * B(false). With no match, it still emits a new Success holding the same items.
     */
    fun toggleBookmark(
        successState: ReadingListState.Success,
        storyId: String
    ) {
        stateLiveData.value = ReadingListState.Success(
            items = successState.items.map {
                if (it.story.storyId == storyId) {
                    ShortStoryModel(
                        story = it.story,
                        bookmarked = !it.bookmarked
                    )
                } else it
            }
        )
    }

    fun refreshStories() {
        // Before any delivery, stories is empty, so this maps an empty list.
        stateLiveData.value = ReadingListState.Loading(readingListModelMapper.mapList(stories))
    }
}
