/*
 * Backs a story's details screen: it holds the current story and episode, fetches or downloads the
 * episode, and turns the episode's progress into a button state. Loading (loadEpisode) and
 * downloading (downloadEpisode) both store the result in episode. After that, they call
 * openCurrentEpisode only when currentEpisodeId is non-blank, clearing it first, so reloadEpisode
 * and startOver are the paths that end with the episode opening. openCurrentEpisode asks
 * storyNavigator for the next target and emits exactly one of the chat-room, purchase, unlock or
 * empty-state events, adding the story to the reading list for the first three. Analytics events
 * are tagged with the ids of story and its current episode.
 */
package app.story3

import ad.r_2
import androidx.lifecycle.q_2
import app.analytics.Analytics
import app.analytics2.AnalyticsEvent
import app.di.factory.AddEpisodeToReadingListUseCase
import app.di.factory.DownloadEpisodeUseCase
import app.di.factory.FetchStoryDetailsUseCase
import app.di.factory.GetEpisodeDetailsUseCase
import app.di.factory.InvalidateStoryUseCase
import app.di.factory.StartOverUseCase
import app.di.factory.SubscribeStoryUpdatesUseCase
import app.di.factory.UpdateStoryPreviewUseCase
import app.di.factory.UpdateStoryProgressUseCase
import app.di.factory.UpdateUserUseCase
import app.image.ImageScaleResolver
import app.image.ResourceManager
import app.model.value.EpisodeId
import app.model.value.EpisodeItemId
import app.model.value.StoryTitle
import app.navigation.StoryNavigator
import app.story2.Story
import app.ui.SingleLiveEvent
import app.usecase.executeCompletable
import app.usecase.executeSingle
import app.viewmodel.UpdateUserViewModel
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction
import episode.model.DownloadStatus
import episode.model.EpisodeDetails
import androidx.lifecycle.j
import app.di.factory.GetEpisodeUseCase
import app.di.factory.LoadEpisodeUseCase
import app.di.factory.PrepareEpisodeUseCase
import app.di.factory.StoryDeleteUseCase
import app.episode.EpisodeViewModel
import tuples.Triple

class StoryDetailsViewModel(
    updateUserUseCase: UpdateUserUseCase,
    val subscribeStoryUpdatesUseCase: SubscribeStoryUpdatesUseCase,
    val updateStoryProgressUseCase: UpdateStoryProgressUseCase,
    val updateStoryPreviewUseCase: UpdateStoryPreviewUseCase,
    val getEpisodeDetailsUseCase: GetEpisodeDetailsUseCase,
    val fetchStoryDetailsUseCase: FetchStoryDetailsUseCase,
    val addToReadingListUseCase: AddEpisodeToReadingListUseCase,
    val downloadEpisodeUseCase: DownloadEpisodeUseCase,
    val invalidateStoryUseCase: InvalidateStoryUseCase,
    val startOverUseCase: StartOverUseCase,
    val imageScaleResolver: ImageScaleResolver,
    val resourceManager: ResourceManager,
    val storyNavigator: StoryNavigator,
    @JvmField
    val analytics: Analytics
) : UpdateUserViewModel(updateUserUseCase) {
    /**
     * Set to false in onCleared.
     */
    var isObserving: Boolean = false
    /**
     * Guard for downloadEpisode: true from the start of a download until a Completed status or an
     * error, so a second call in between returns at once without starting another download.
     */
    @JvmField
    var isDownloadInProgress: Boolean = false
    var action: EpisodeAction? = null
    var isAutoPlayEnabled: Boolean = false
    var isRetryPending: Boolean = false
    /**
     * Source of the story id for the reading list and of both ids in analytics; while null those
     * ids are empty strings.
     */
    @JvmField
    var story: Story? = null
    /**
     * The last episode loaded or downloaded; startOver, reloadEpisode and openCurrentEpisode each
     * do nothing while it is null.
     */
    var episode: EpisodeDetails? = null

    // Set when the episode should be opened as soon as it has been loaded
    var currentEpisodeId: String = ""
    val titleText = q_2<String>()
    val subtitleText = q_2<String>()
    val buttonText = q_2<String>()
    val badgeText = q_2<String>()
    val progressLiveData = q_2<Pair<Int, Int>>()
    val loadingLiveData = q_2<Boolean>()
    val refreshEvent = SingleLiveEvent<Any>()
    val emptyStateEvent = SingleLiveEvent<Any>()
    val chatRoomEvent = SingleLiveEvent<Triple<EpisodeId, EpisodeItemId, ChatRoomType>>()
    val purchaseEvent = SingleLiveEvent<Triple<EpisodeId, EpisodeItemId, StoryTitle>>()
    val unlockEvent = SingleLiveEvent<Pair<EpisodeId, EpisodeItemId>>()
    @JvmField
    val restartEvent = SingleLiveEvent<Any>()
    val episodeProgressEvent = SingleLiveEvent<Int>()
    /**
     * Button state derived from the episode: Downloading percentages during a download, Error on
     * failure, otherwise Read, Continue or Finished from updateButtonState.
     */
    val downloadButtonState = q_2<DownloadState>()

    /** Shows that the episode opens on a screen this version does not have. */
    val errorEvent get() = emptyStateEvent

    /** Opens the episodes panel at the season it carries. */
    @JvmField
    val progressEvent = episodeProgressEvent

    val buttonStateLiveData get() = downloadButtonState

    val setStoryPreviewUseCase get() = updateStoryPreviewUseCase

    /**
     * Built from the use cases and the episode navigator as the activity component holds them;
     * the story screens' names for them hand each call on.
     */
    constructor(
        updateUserUseCase: UpdateUserUseCase,
        subscribeStoryUpdatesUseCase: SubscribeStoryUpdatesUseCase,
        updateStoryProgressUseCase: UpdateStoryProgressUseCase,
        updateStoryPreviewUseCase: UpdateStoryPreviewUseCase,
        getEpisodeUseCase: GetEpisodeUseCase,
        fetchStoryDetailsUseCase: FetchStoryDetailsUseCase,
        storyDeleteUseCase: StoryDeleteUseCase,
        loadEpisodeUseCase: LoadEpisodeUseCase,
        invalidateStoryUseCase: InvalidateStoryUseCase,
        prepareEpisodeUseCase: PrepareEpisodeUseCase,
        imageScaleResolver: ImageScaleResolver,
        resourceManager: ResourceManager,
        episodeViewModel: EpisodeViewModel,
        analytics: Analytics
    ) : this(
        updateUserUseCase, subscribeStoryUpdatesUseCase, updateStoryProgressUseCase, updateStoryPreviewUseCase,
        GetEpisodeDetailsUseCase(getEpisodeUseCase), fetchStoryDetailsUseCase,
        AddEpisodeToReadingListUseCase(storyDeleteUseCase), DownloadEpisodeUseCase(loadEpisodeUseCase),
        invalidateStoryUseCase, StartOverUseCase(prepareEpisodeUseCase), imageScaleResolver, resourceManager,
        StoryNavigator(episodeViewModel), analytics
    )

    /**
     * Does nothing when no episode is stored. The navigator is given the episode first because
     * nextTarget, read right after, decides which event fires; any target other than the three
     * handled ones emits emptyStateEvent with a null value.
     */
    private fun openCurrentEpisode() {
        val episode = episode
        if (episode != null) {
            storyNavigator.setEpisode(episode)
            when (val target = storyNavigator.nextTarget()) {
                is StoryNavigator.Navigation.Target.ChatRoom -> {
                    // The episode id falls back to an empty string if episode is null when read
                    // here; the item id and room type come from the target.
                    chatRoomEvent.j(
                        Triple(EpisodeId(this.episode?.id ?: ""), EpisodeItemId(target.itemId), target.roomType)
                    )
                    // The story is added to the reading list for each target that leads into the
                    // episode, using an empty id when no story is set.
                    addToReadingList(story?.id ?: "")
                }
                is StoryNavigator.Navigation.Target.Purchase -> {
                    // The title comes from the navigator's current story, not from the story
                    // field.
                    purchaseEvent.j(
                        Triple(
                            EpisodeId(this.episode?.id ?: ""),
                            EpisodeItemId(target.itemId),
                            StoryTitle(storyNavigator.currentStory().title)
                        )
                    )
                    addToReadingList(story?.id ?: "")
                }
                is StoryNavigator.Navigation.Target.Unlock -> {
                    unlockEvent.j(Pair(EpisodeId(this.episode?.id ?: ""), EpisodeItemId(target.itemId)))
                    addToReadingList(story?.id ?: "")
                }
                else -> emptyStateEvent.j(null)
            }
        }
    }

    /**
     * Only a progress of exactly 1.0 counts as finished; for example 0.5 gives Continue, and 0.0
     * or any negative value gives Read.
     */
    private fun updateButtonState(episode: EpisodeDetails) {
        val progress = episode.progress
        if (progress == 1.0f) {
            downloadButtonState.j(DownloadState.Finished)
        } else if (progress > 0.0f) {
            downloadButtonState.j(DownloadState.Continue)
        } else {
            downloadButtonState.j(DownloadState.Read)
        }
    }

    public override fun onCleared() {
        super.onCleared()
        isObserving = false
    }

    fun addToReadingList(storyId: String) {
        r_2.J(disposables, addToReadingListUseCase.executeCompletable(AddEpisodeToReadingListUseCase.Params(storyId)))
    }

    /**
     * Returns at once while another download is running. Progress statuses update the button with
     * a whole percentage, a Completed status stores and shows the downloaded episode, and any
     * other status is ignored; the flag is cleared only on Completed or on error.
     */
    fun downloadEpisode(episodeId: String) {
        if (isDownloadInProgress) {
            return
        }
        isDownloadInProgress = true
        r_2.J(disposables, downloadEpisodeUseCase.execute(
            DownloadEpisodeUseCase.Params(episodeId, imageScaleResolver.getScale()),
            { downloadStatus ->
                if (downloadStatus is DownloadStatus.Progress) {
                    // The fraction is scaled to a percentage and truncated, so 0.427 becomes 42
                    // and 0.999 becomes 99.
                    downloadButtonState.j(DownloadState.Downloading((downloadStatus.progress * 100).toInt()))
                } else if (downloadStatus is DownloadStatus.Completed) {
                    val downloaded = downloadStatus.episode
                    episode = downloaded
                    updateButtonState(downloaded)
                    isDownloadInProgress = false
                    // A non-blank id means a reload asked for the episode to open once ready; it
                    // is blanked before opening so a later load or download does not open it
                    // again.
                    if (!currentEpisodeId.isBlank()) {
                        currentEpisodeId = ""
                        openCurrentEpisode()
                    }
                }
            },
            { error ->
                isDownloadInProgress = false
                // An error also clears the guard, so a later call can start the download again.
                downloadButtonState.j(DownloadState.Error)
                fl.a_2.a.d(error, "Downloading: error: ${error.message}")
            }
        ))
    }

    /**
     * Fetches the episode details and applies them like a finished download: store, update the
     * button, then open only if currentEpisodeId was set. No error callback is passed.
     */
    fun loadEpisode(episodeId: String) {
        r_2.J(disposables, getEpisodeDetailsUseCase.executeSingle(GetEpisodeDetailsUseCase.Params(episodeId), { loaded ->
            episode = loaded
            updateButtonState(loaded)
            if (!currentEpisodeId.isBlank()) {
                currentEpisodeId = ""
                openCurrentEpisode()
            }
        }))
    }

    /**
     * The click is logged first, so it is tracked even when no episode is stored and nothing else
     * happens.
     */
    fun startOver() {
        trackEvent(AnalyticsEvent.StoryDescriptionStartOverClicked)
        val episode = episode
        if (episode != null) {
            // Once the start-over call completes, reloadEpisode fetches the episode again and,
            // through currentEpisodeId, opens it.
            r_2.J(disposables, startOverUseCase.executeCompletable(StartOverUseCase.Params(episode.id), { reloadEpisode() }))
        }
    }

    /**
     * Setting currentEpisodeId before loading is what makes loadEpisode open the episode after it
     * arrives.
     */
    fun reloadEpisode() {
        val episode = episode
        if (episode != null) {
            currentEpisodeId = episode.id
            loadEpisode(episode.id)
        }
    }

    /**
     * The episode id sent is the story's current episode, which need not match the episode field;
     * either id is an empty string when missing.
     */
    fun trackEvent(event: AnalyticsEvent) {
        val story = story
        analytics.track(
            event,
            mapOf(
                "story_id" to (story?.id ?: ""),
                "episode_id" to (story?.currentEpisode?.id ?: "")
            )
        )
    }

    fun trackStoryEvent(event: AnalyticsEvent) = trackEvent(event)

    /** The start-over dialog's confirm action. */
    fun onStartOverButtonClicked() = startOver()

    /**
     * States of the episode button; only Downloading carries data, a percentage produced in
     * downloadEpisode.
     */
    sealed class DownloadState {
        data class Downloading(val progress: Int) : DownloadState()

        object Error : DownloadState()

        object Read : DownloadState()

        object Continue : DownloadState()

        object Finished : DownloadState()
    }
}
