/*
 * Drives an episode screen. openEpisode reuses or fetches the episode details; once they load,
 * every navigator state goes to the subclass's onGlobalNavigation. handleNavigationItem either
 * sends a one-shot event at once or parks the action, and for the next episode it fetches or
 * downloads the details while reporting progress through viewStateEvent. flushPendingNavigation
 * then replays the parked action and hands the next episode to the navigator. shouldShowRateUs
 * reads the purchase type kept current by billing updates.
 */
package episode

import app.analytics.Analytics
import app.analytics2.AnalyticsEvent
import app.di.factory.EpisodeReminderUseCase
import app.di.factory.GetEpisodeParams
import app.di.factory.GetEpisodeUseCase
import app.di.factory.IncrementLaunchCountUseCase
import app.di.factory.LoadEpisodeParams
import app.di.factory.LoadEpisodeUseCase
import app.di.factory.NotificationUseCase
import app.di.factory.UpdateUserUseCase
import app.image.ImageScaleResolver
import app.model.value.AssetUrl
import app.model.value.EpisodeId
import app.model.value.EpisodeItemId
import app.model.value.EpisodeTitle
import app.model.value.StoryId
import app.model.value.StoryTitle
import app.notes.NotesDownloadState
import app.story.Asset
import app.time.TimeProvider
import app.ui.SingleLiveEvent
import app.viewmodel.UpdateUserViewModel
import androidx.lifecycle.MutableLiveData
import billing.BillingFlow
import billing.model.PurchaseType
import episode.model.DownloadState
import episode.model.EpisodeDetails
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import timber.log.Timber
import app.story2.seasonId
import app.story2.storyTitle
import episode.model.isDownloaded

/**
 * Subclasses supply onGlobalNavigation. currentEpisode stays null, and closeEpisode does nothing,
 * until openEpisode has loaded an episode.
 */
abstract class EpisodeViewModel(
    updateUserUseCase: UpdateUserUseCase,
    private val storyNavigator: app.episode.EpisodeViewModel,
    protected val analytics: Analytics,
    private val downloadEpisodeUseCase: LoadEpisodeUseCase,
    private val getEpisodeDetailsUseCase: GetEpisodeUseCase,
    private val incrementRateUsScoreUseCase: IncrementLaunchCountUseCase,
    private val imageScaleResolver: ImageScaleResolver,
    protected val timeProvider: TimeProvider,
    private val scheduleLocalNotificationsUseCase: EpisodeReminderUseCase,
    private val discardLocalNotificationsUseCase: NotificationUseCase,
    private val billingManager: BillingFlow
) : UpdateUserViewModel(updateUserUseCase) {

    /**
     * Both ids stay empty until openEpisode stores them; onEpisodeLoaded passes itemId to the
     * navigator.
     */
    protected var itemId = ""
    protected var episodeId = ""
    /**
     * Details of the next episode, set when its fetch or download finishes. retryDownload reads
     * them, and flushPendingNavigation consumes and clears them.
     */
    private var nextEpisode: EpisodeDetails? = null
    /**
     * A chat, notes or sequences action parked by handleNavigationItem until
     * flushPendingNavigation replays it.
     */
    private var pendingNavigationItem: app.episode.EpisodeViewModel.ViewState.Action? = null
    /**
     * The current subscription to the navigator's state; onEpisodeLoaded disposes the old one
     * before storing a new one, so at most one is live.
     */
    private var episodeRequest: Disposable? = null
    /**
     * Once set, later openEpisode calls reuse it instead of fetching the details again.
     */
    var currentEpisode: EpisodeDetails? = null
        private set
    /**
     * Zero means ChatStarted has not been logged yet; any other value stops openEpisode from
     * logging it again.
     */
    protected var chatStartTime: Long = 0

    /**
     * In this event and the next two, the Boolean is false when a parked action is replayed and
     * true when the action arrives with the next episode, as set in flushPendingNavigation.
     */
    val openChatRoomEvent = SingleLiveEvent<Triple<EpisodeItemId, ChatRoomType, Boolean>>()
    val openChatEvent = SingleLiveEvent<Triple<EpisodeItemId, StoryTitle, Boolean>>()
    val chatSelectedEvent = SingleLiveEvent<Pair<EpisodeItemId, Boolean>>()
    val episodeSelectedEvent = SingleLiveEvent<Pair<EpisodeId, AssetUrl>>()
    val shareEvent = SingleLiveEvent<Pair<StoryId, EpisodeTitle>>()
    val closeEvent = SingleLiveEvent<Any>()
    val dismissEvent = SingleLiveEvent<Any>()
    val errorEvent = SingleLiveEvent<Any>()
    val viewStateEvent = SingleLiveEvent <NotesDownloadState>()
    val episodeClosedEvent = SingleLiveEvent<Any>()
    val storyLiveData = MutableLiveData<Asset>()
    /**
     * Stays Unknown until the billing updates emit; only Subscription turns off the rate-us
     * prompt.
     */
    private var purchaseType: PurchaseType = PurchaseType.Unknown

    init {
        disposables += billingManager.observeUpdates().subscribe { purchaseType = it }
    }
    /**
     * The ids are stored first because onEpisodeLoaded reads itemId, and it runs at once when the
     * episode is already held.
     */
    fun openEpisode(episodeId: String, itemId: String) {
        this.itemId = itemId
        this.episodeId = episodeId
        // Back in the episode: its pending reminder is dropped.
        disposables += discardLocalNotificationsUseCase.execute(NotificationUseCase.Params(episodeId))

        currentEpisode?.let {
            onEpisodeLoaded(it)
        } ?: kotlin.run {
            // On the first open the details are fetched, and onEpisodeLoaded runs when they
            // arrive.
            disposables += getEpisodeDetailsUseCase.execute(GetEpisodeParams(episodeId),::onEpisodeLoaded)
        }

        if (chatStartTime == 0L) {
            analytics.logEvent(
                AnalyticsEvent.ChatStarted, mapOf(
                    "item_id" to itemId,
                    "episode_id" to episodeId,
                )
            )
            chatStartTime = timeProvider.now().time
        }
        // storyLiveData changes only when the navigator returns details; a null keeps the previous
        // value.
        storyNavigator.getEpisodeDetails()?.let {
            storyLiveData.value = it
        }
    }

    open fun cancelPendingRequest(itemId: String) {
        episodeRequest?.dispose()
    }

    abstract fun onGlobalNavigation(globalNavigationItem: app.episode.EpisodeViewModel.ViewState)

    /**
     * Reports Progress(0) first, then progress in whole percent, then Ready with the formatted
     * title, storing the details in nextEpisode. Any error is logged and shown as Error.
     */
    fun downloadEpisode(episodeId: String) {
        viewStateEvent.value = NotesDownloadState.Progress(0)
        val params = LoadEpisodeParams(episodeId, imageScaleResolver.resolveImageScale())
        disposables += downloadEpisodeUseCase.execute(
            params,
            { status ->
            when (status) {
                is DownloadState.Downloading -> {
                    // The fraction is scaled and truncated, so 0.456 becomes 45.6 and then 45.
                    viewStateEvent.value = NotesDownloadState.Progress((status.progress * 100).toInt())
                }
                is DownloadState.Completed -> {
                    nextEpisode = status.episodeDetails
                    val title = formatEpisodeTitle(status.episodeDetails)
                    viewStateEvent.value = NotesDownloadState.Ready(title)
                }
            }
        },
            { error ->
                Timber.d(error, "Failed to download episode: ${error.message}")
                viewStateEvent.value = NotesDownloadState.Error
            })
    }

    fun handleNavigationItem(globalNavigationItem: app.episode.EpisodeViewModel.ViewState.Action) {
        when (globalNavigationItem) {
            is app.episode.EpisodeViewModel.ViewState.Action.OpenChat, is app.episode.EpisodeViewModel.ViewState.Action.OpenNotes, is app.episode.EpisodeViewModel.ViewState.Action.OpenSequences -> {
                // These actions are not sent now but replayed by flushPendingNavigation;
                // viewStateEvent is reset to Idle.
                pendingNavigationItem = globalNavigationItem
                viewStateEvent.value = NotesDownloadState.Idle
            }
            is app.episode.EpisodeViewModel.ViewState.Action.OpenNextEpisode -> {
                val id = globalNavigationItem.episodeId
                // Each next-episode request bumps the rate-us count before the details are
                // fetched.
                disposables += incrementRateUsScoreUseCase.execute()
                disposables += getEpisodeDetailsUseCase.execute(GetEpisodeParams(id),{
                    nextEpisode = it
                    // A downloaded episode is ready at once with its title; otherwise
                    // downloadEpisode fetches it and reports progress.
                    if (it.isDownloaded) {
                        nextEpisode = it
                        val title = formatEpisodeTitle(it)
                        viewStateEvent.value = NotesDownloadState.Ready(title)
                    } else {
                        downloadEpisode(id)
                    }
                })
            }
            is app.episode.EpisodeViewModel.ViewState.Action.Dismiss -> {
                currentEpisode?.let {
                    // Falls back to an empty path when there is no current season or cover;
                    // nothing is sent before an episode has loaded.
                    val assetUrl = storyNavigator.getEpisodeStory().currentSeason?.cover?.localPath ?: ""
                    val episodeId = it.id
                    episodeSelectedEvent.value = Pair(EpisodeId(episodeId), AssetUrl(assetUrl))
                }
            }
            is app.episode.EpisodeViewModel.ViewState.Action.OpenStory -> {
                val storyId = globalNavigationItem.storyId
                val episodeTitle = globalNavigationItem.episodeTitle
                shareEvent.value = Pair(StoryId(storyId), EpisodeTitle(episodeTitle))
            }
            is app.episode.EpisodeViewModel.ViewState.Action.Retry -> {
                // Retry and Back only signal the view through closeEvent and dismissEvent; any
                // other action becomes an errorEvent.
                closeEvent.value = null
            }
            is app.episode.EpisodeViewModel.ViewState.Action.Back -> {
                dismissEvent.value = null
            }
            else -> {
                errorEvent.value = null
            }
        }
    }

    /**
     * Numbers are zero-based. Episode 2 of a ten-episode season gives "Ep.3 of 10", or "S2/Ep.3 of
     * 10" when it is season 1 of several. With no matching season the title stays "Ep.3".
     */
    fun formatEpisodeTitle(episode: EpisodeDetails): String {
        val story = storyNavigator.getEpisodeStory()
        var title = "Ep.${episode.episodeNumber + 1}"
        val season = story.seasons.firstOrNull { it.seasonId == episode.seasonId }
        if (season != null) {
            title = if (story.seasonsCount == 1) {
                "$title of ${season.episodes.size}"
            } else {
                "S${season.seasonNumber + 1}/$title of ${season.episodes.size}"
            }
        }
        return title
    }

    /**
     * Stores the episode, notifies the navigator with itemId, then replaces the state subscription
     * so each later navigator state reaches onGlobalNavigation.
     */
    fun onEpisodeLoaded(episode: EpisodeDetails) {
        currentEpisode = episode
        storyNavigator.openNextEpisode(itemId)
        // Without this dispose, a reload would leave the earlier subscription still calling
        // onGlobalNavigation.
        episodeRequest?.dispose()
        episodeRequest = storyNavigator.state.subscribe { onGlobalNavigation(it) }.also { disposables += it }
    }

    fun closeEpisode() {
        // Without a loaded episode, nothing is logged, signalled or scheduled.
        val episode = currentEpisode ?: return

        analytics.logEvent(
            AnalyticsEvent.EpisodeClosed, mapOf(
                "story_id" to episode.storyId,
                "episode_id" to episode.id,
            )
        )
        episodeClosedEvent.value = null
        // Left unfinished, the episode gets its reminders. Not held in disposables: the view model
        // is cleared with the screen, and the reminder must still be planned.
        scheduleLocalNotificationsUseCase.execute(EpisodeReminderUseCase.Params(episode.id))
    }

    /**
     * Runs in two steps. First, a parked action is sent with the flag false. Then a fetched next
     * episode is handed to the navigator, and the navigator's own pending action is sent with the
     * flag true.
     */
    open fun flushPendingNavigation() {
        pendingNavigationItem?.let { globalNavigationItem ->
            when (globalNavigationItem) {
                is app.episode.EpisodeViewModel.ViewState.Action.OpenChat -> {
                    val roomId = EpisodeItemId(globalNavigationItem.chatId)
                    openChatRoomEvent.value = Triple(roomId, globalNavigationItem.roomType, false)
                }
                is app.episode.EpisodeViewModel.ViewState.Action.OpenNotes -> {
                    val id = globalNavigationItem.noteId
                    val story = storyNavigator.getEpisodeStory()
                    openChatEvent.value = Triple(EpisodeItemId(id), StoryTitle(story.storyTitle), false)
                }
                is app.episode.EpisodeViewModel.ViewState.Action.OpenSequences -> {
                    val sequenceId = globalNavigationItem.sequenceId
                    chatSelectedEvent.value = Pair(EpisodeItemId(sequenceId), false)
                }
                else -> Unit
            }
            // Cleared so a later call does not send the same action twice.
            pendingNavigationItem = null
        }
        nextEpisode?.let { episode ->
            analytics.logEvent(
                AnalyticsEvent.ReadNextEpisodeClicked, mapOf(
                    "episode_id" to episode.id)
            )
            // The navigator receives the new episode before its pending action is read.
            storyNavigator.setEpisodeData(episode)
            when (val pendingAction = storyNavigator.getPendingAction()) {
                is app.episode.EpisodeViewModel.ViewState.Action.OpenChat -> {
                    val roomId = EpisodeItemId(pendingAction.chatId)
                    openChatRoomEvent.value = Triple(roomId, pendingAction.roomType, true)
                }
                is app.episode.EpisodeViewModel.ViewState.Action.OpenNotes -> {
                    val id = pendingAction.noteId
                    val story = storyNavigator.getEpisodeStory()
                    openChatEvent.value = Triple(EpisodeItemId(id), StoryTitle(story.storyTitle), true)
                }
                is app.episode.EpisodeViewModel.ViewState.Action.OpenSequences -> {
                    val sequenceId = pendingAction.sequenceId
                    chatSelectedEvent.value = Pair(
                        EpisodeItemId(sequenceId),
                        true
                    )
                }
                else -> Unit
            }
            // Clearing it ends the hand-over, so retryDownload then has nothing to retry.
            nextEpisode = null
        }
    }

    fun retryDownload() {
        // Repeats a download only for a next episode already fetched; otherwise nothing happens.
        nextEpisode?.let { downloadEpisode(it.id) }
    }

    /**
     * `false` cu abonament activ sau la primul episod din primul sezon.
     */
    fun shouldShowRateUs(): Boolean {
        // With no current season the value is -1, so the first-episode case cannot match. Season 0
        // episode 0 returns false; season 0 episode 1 returns true unless subscribed.
        val season = storyNavigator.getEpisodeStory().currentSeason?.seasonNumber ?: -1
        val episodeNumber = storyNavigator.getEpisodeData().episodeNumber
        return purchaseType != PurchaseType.Subscription && !(season == 0 && episodeNumber == 0)
    }
}
