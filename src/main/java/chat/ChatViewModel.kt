package chat

import android.media.MediaPlayer
import app.di.factory.EpisodeReminderUseCase
import app.di.factory.GetEpisodeUseCase
import app.di.factory.IncrementLaunchCountUseCase
import app.di.factory.LoadEpisodeUseCase
import app.di.factory.NotificationUseCase
import app.di.factory.ProfileTooltipShownUseCase
import app.di.factory.UpdateUserUseCase
import app.episode.EpisodeViewModel.ViewState
import app.image.ImageScaleResolver
import app.injection2.EpisodePlayerViewModel
import app.model.value.AssetUrl
import app.story.Asset
import app.time.TimeProvider
import app.tracking.Analytics
import billing.BillingFlow
import com.veltelio.after11pm.domain.model.episode.SubItem
import timber.log.Timber

/**
 * The chat screen's view model: the episode player (EpisodePlayerViewModel) under the names the
 * chat fragment, its observers and listeners read. The activity component registers it under this
 * class; it takes the episode player's arguments in the same order.
 */
class ChatViewModel(
    downloadEpisodeUseCase: LoadEpisodeUseCase,
    imageScaleResolver: ImageScaleResolver,
    updateUserUseCase: UpdateUserUseCase,
    storyNavigator: app.episode.EpisodeViewModel,
    analytics: Analytics,
    incrementRateUsScoreUseCase: IncrementLaunchCountUseCase,
    getEpisodeDetailsUseCase: GetEpisodeUseCase,
    timeProvider: TimeProvider,
    scheduleLocalNotificationsUseCase: EpisodeReminderUseCase,
    discardLocalNotificationsUseCase: NotificationUseCase,
    billingManager: BillingFlow,
    profileTooltipShownUseCase: ProfileTooltipShownUseCase
) : EpisodePlayerViewModel(
    downloadEpisodeUseCase,
    imageScaleResolver,
    updateUserUseCase,
    storyNavigator,
    analytics,
    incrementRateUsScoreUseCase,
    getEpisodeDetailsUseCase,
    timeProvider,
    scheduleLocalNotificationsUseCase,
    discardLocalNotificationsUseCase,
    billingManager,
    profileTooltipShownUseCase
) {

    /**
     * The episode navigator; the choice panel answers through it (Java reads it as a field).
     */
    @JvmField
    val storyNavigator: app.episode.EpisodeViewModel = storyNavigator

    /**
     * Steps the chat on: the fragment's tap calls playNext.
     */
    val episodePlayer = EpisodePlayer()

    /**
     * The choice the navigator is waiting on; set when its choices are raised and cleared once the
     * chat grows again.
     */
    var pendingChoice: SubItem? = null
        private set

    /**
     * A move to another chat, notes or sequence held until the reader taps the continue button.
     */
    var pendingAction: ViewState.Action? = null
        private set

    // The streams the fragment observes, under its names. The kind in brackets is the observer
    // case that reads each one.

    /** The chat rows paired with their episode (ChatEventObserver 0). */
    val chatItems get() = navigationState

    /** The chat's background asset (ChatStateObserver 0). */
    val choices get() = storyLiveData

    /** The download-state button (ChatEventObserver 1). */
    val progress get() = viewStateEvent

    /** An item the chat cannot show (ChatStateObserver 1). */
    val error get() = errorEvent

    /** An image message opened (ChatImageObserver). */
    val imageEvent get() = toastEvents

    /** A video message opened (ChatVideoObserver). */
    val videoEvent get() = dialogEvents

    /** An audio or video call coming in (ChatEventObserver 2). */
    val hintEvent get() = subItemEventsAlt

    /** Choices to answer (ChatStateObserver 2). */
    val buttonEvent get() = subItemEvents

    /** Effects to play (ChatEventObserver 3, 4): the same single event, played once. */
    val loading get() = episodeListEvents

    val animationEvent get() = episodeListEvents

    /** The episode's end, with its cover, for the replay screen (ChatStateObserver 3). */
    val background get() = episodeSelectedEvent

    /**
     * Runs the chat's own delayed follow-ups; the fragment clears it before a tap steps the chat.
     */
    val messageHandler get() = mainHandler

    /**
     * Opens the chat item of the episode; the chat is published once the episode is loaded.
     */
    fun loadChatItem(episodeId: String, episodeItemId: String) {
        openEpisode(episodeId, episodeItemId)
    }

    /**
     * The chat's view is gone: the navigator subscription and the delayed follow-ups stop.
     */
    fun onChatClosed(episodeItemId: String) {
        cancelPendingRequest(episodeItemId)
    }

    fun onImageClicked(asset: Asset) {
        toastEvents.value = AssetUrl(asset.source())
    }

    fun onPlayVideoClicked(asset: Asset) {
        dialogEvents.value = AssetUrl(asset.source())
    }

    /**
     * A call message tapped: the navigator raises its call again.
     */
    fun onPhoneCallClicked(messageId: String) {
        storyNavigator.sendMessage(messageId)
    }

    /**
     * A row's appear animation has ended: the navigator stops animating the newest row.
     */
    fun onMessageAppear() {
        storyNavigator.refresh()
    }

    /**
     * Plays an audio message, or pauses it when it is the one playing. The track player reports
     * each start, pause and end.
     */
    fun onPlayAudioClicked(asset: Asset) {
        val trackPlayer = episodeListHelper
        val playing = trackPlayer.mediaPlayer
        if (trackPlayer.isTrackPlaying(asset) && playing != null) {
            playing.pause()
            trackPlayer.onTrackChanged?.invoke(asset)
            return
        }
        if (trackPlayer.currentTrack == asset && trackPlayer.isPrepared && playing != null) {
            playing.start()
            trackPlayer.onTrackChanged?.invoke(asset)
            return
        }
        releaseTrack()
        trackPlayer.currentTrack = asset
        try {
            MediaPlayer().also { trackPlayer.mediaPlayer = it }.apply {
                setDataSource(asset.source())
                setOnPreparedListener {
                    trackPlayer.isPrepared = true
                    it.start()
                    trackPlayer.onTrackChanged?.invoke(asset)
                }
                setOnCompletionListener { trackPlayer.onTrackChanged?.invoke(asset) }
                prepareAsync()
            }
        } catch (e: Exception) {
            Timber.d(e, "Failed to play audio message")
            releaseTrack()
        }
    }

    override fun onGlobalNavigation(navIntention: ViewState) {
        when (navIntention) {
            is ViewState.Content.ItemContent -> {
                if (navIntention.subItem.type == SubItem.Type.Choice) {
                    pendingChoice = navIntention.subItem
                }
            }
            is ViewState.Action.OpenChat, is ViewState.Action.OpenNotes, is ViewState.Action.OpenSequences -> {
                pendingAction = navIntention as ViewState.Action
            }
            else -> Unit
        }
        super.onGlobalNavigation(navIntention)
        // The chat grew, so the choice that held it has been answered.
        if (navIntention is ViewState.Content.ChatContent.ChatMessages && navIntention.scrollToEnd) {
            pendingChoice = null
        }
    }

    override fun flushPendingNavigation() {
        pendingAction = null
        super.flushPendingNavigation()
    }

    override fun onCleared() {
        releaseTrack()
        super.onCleared()
    }

    private fun releaseTrack() {
        val trackPlayer = episodeListHelper
        trackPlayer.mediaPlayer?.release()
        trackPlayer.mediaPlayer = null
        trackPlayer.isPrepared = false
        trackPlayer.currentTrack = null
    }

    private fun Asset.source(): String = localPath.ifBlank { url }

    inner class EpisodePlayer {
        /**
         * Shows the chat's next message.
         */
        fun playNext() {
            storyNavigator.next(null)
        }
    }
}
