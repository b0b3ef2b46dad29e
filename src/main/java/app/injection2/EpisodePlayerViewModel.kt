/*
 * Extends the episode view model to turn each navigation view state into state for the screen.
 * Chat messages go to navigationState, paired with the current story and episode ids. Item
 * contents go to single-shot events chosen by type. Effects are sent as a list, and actions go to
 * handleNavigationItem. After a chat is published, a 200 ms callback on the main looper sets
 * currentMessage, and cancelPendingRequest drops any such callbacks still waiting. Audio rows that
 * match the TrackPlayer's current track get a selection flag, and a track change republishes the
 * last chat through refreshCurrentEpisode.
 */
package app.injection2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.q_2
import androidx.lifecycle.d
import androidx.lifecycle.j
import app.analytics.Analytics
import app.analytics2.AnalyticsEvent
import app.chat.ChatUser
import app.chat.Effect
import items.ChatItem
import app.di.factory.EpisodeReminderUseCase
import app.di.factory.GetEpisodeUseCase
import app.di.factory.IncrementRateUsScoreUseCase
import app.di.factory.LoadEpisodeUseCase
import app.di.factory.NotificationUseCase
import app.di.factory.ProfileTooltipShownUseCase
import app.di.factory.UpdateUserUseCase
import app.episode.EpisodeViewModel as StoryNavigator
import app.episode.EpisodeViewModel.ViewState
import app.episode.EpisodeViewModel.ViewState.Content.ChatContent.ChatMessages
import app.image.ImageScaleResolver
import app.model.value.AssetUrl
import app.time.TimeProvider
import app.ui.SingleLiveEvent
import app.ui.TrackPlayer
import billing.BillingFlow
import com.veltelio.after11pm.domain.model.episode.SubItem
import episode.EpisodeViewModel
import java.util.concurrent.TimeUnit

open class EpisodePlayerViewModel(
    downloadEpisodeUseCase: LoadEpisodeUseCase,
    imageScaleResolver: ImageScaleResolver,
    updateUserUseCase: UpdateUserUseCase,
    storyNavigator: StoryNavigator,
    analytics: Analytics,
    incrementRateUsScoreUseCase: IncrementRateUsScoreUseCase,
    getEpisodeDetailsUseCase: GetEpisodeUseCase,
    timeProvider: TimeProvider,
    scheduleLocalNotificationsUseCase: EpisodeReminderUseCase,
    discardLocalNotificationsUseCase: NotificationUseCase,
    billingManager: BillingFlow,
    profileTooltipShownUseCase: ProfileTooltipShownUseCase
) : EpisodeViewModel(
    updateUserUseCase,
    storyNavigator,
    analytics,
    downloadEpisodeUseCase,
    getEpisodeDetailsUseCase,
    incrementRateUsScoreUseCase,
    imageScaleResolver,
    timeProvider,
    scheduleLocalNotificationsUseCase,
    discardLocalNotificationsUseCase,
    billingManager
) {

    /**
     * Pairs the episode ids with their chat. onGlobalNavigation and refreshCurrentEpisode pass new
     * pairs to j, and they rebuild from or compare with what d() returns.
     */
    val navigationState = q_2<Pair<EpisodeInfo, ChatMessages>>()

    val toastEvents = SingleLiveEvent<AssetUrl>()
    val dialogEvents = SingleLiveEvent<AssetUrl>()
    val subItemEvents = SingleLiveEvent<SubItem>()
    val subItemEventsAlt = SingleLiveEvent<SubItem>()
    val episodeListEvents = SingleLiveEvent<List<Effect>>()
    val footerEvents = SingleLiveEvent<ChatUser>()

    var isRefreshing = false

    /**
     * It is bound to the main looper, so the delayed currentMessage writes run on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The chat's last row once a published chat has settled, or the system row given to a chat
     * that opens empty; null until then, so a tap does not move a chat on before it has loaded.
     */
    var currentMessage: ChatItem? = null
        protected set

    /**
     * A chat that opens with no rows gets a system row (NoContent) as its current message, so the
     * reader's first tap starts it. The row has no view of its own, so the list shown stays empty.
     */
    fun appendSystemMessage(message: ChatItem) {
        currentMessage = message
    }

    /**
     * Runs NAVIGATION_DELAY after a chat with rows is published: its last row becomes the current
     * message the reader moves on from.
     */
    fun handleSubItems() {
        currentMessage = navigationState.d()?.second?.messages?.lastOrNull()
    }

    /**
     * On every track change, the last chat is rebuilt with the current track's audio rows marked
     * false.
     */
    val episodeListHelper = TrackPlayer().also {
        it.onTrackChanged = {
            refreshCurrentEpisode(this, false)
        }
    }

    override fun cancelPendingRequest(episodeItemId: String) {
        super.cancelPendingRequest(episodeItemId)
        // Passing null removes every callback and message on this handler, so a pending
        // NAVIGATION_DELAY update to currentMessage cannot land after the request is cancelled.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun flushPendingNavigation() {
        // Elapsed milliseconds since chatStartTime, truncated to whole seconds. For example,
        // 125400 ms becomes "125".
        val timeDiff = TimeUnit.MILLISECONDS.toSeconds(timeProvider.now().time - chatStartTime).toString()
        analytics.trackEvent(AnalyticsEvent.ChatFinished, mapOf(
            Pair("item_id", itemId),
            Pair("episode_id", episodeId),
            Pair("time_spent", timeDiff)
        ))
        // The analytics event is sent before the base flush runs.
        super.flushPendingNavigation()
    }

    /**
     * Only chat messages, item content, effects and actions are handled; any other view state is
     * ignored.
     */
    override fun onGlobalNavigation(navIntention: ViewState) {
        if (navIntention is ViewState.Content.ChatContent.ChatMessages) {
            // With no current episode, both ids fall back to empty strings.
            val liveEpisodeInfo = EpisodeInfo(currentEpisode?.storyId ?: "", currentEpisode?.id ?: "")
            val previousChatMessages = navigationState.d()?.second?.messages ?: emptyList()

            // This is set on the incoming state before it is copied. It is true only when the chat
            // grew: going from 5 rows to 6 gives true, while 6 rows to 6 gives false.
            navIntention.scrollToEnd = previousChatMessages.size < navIntention.messages.size

            // Audio rows of the current track are marked with whether that track is playing.
            navigationState.j(liveEpisodeInfo to navIntention.copy(
                markSelectedItems(
                    navIntention.messages,
                    episodeListHelper.isTrackPlaying(episodeListHelper.currentTrack)
                ), navIntention.scrollToEnd, navIntention.animateScroll
            ))

            // An empty chat gets a NoContent row after the delay. A chat with rows takes its last
            // row instead.
            if (navIntention.messages.isEmpty()) {
                mainHandler.postDelayed(
                    { appendSystemMessage(ChatItem.NoContent()) },
                    NAVIGATION_DELAY
                )

            } else mainHandler.postDelayed(
                { handleSubItems() },
                NAVIGATION_DELAY
            )

        } else if (navIntention is ViewState.Content.ItemContent) {
            val subItem = navIntention.subItem
            // Routing depends on the enum order. Ordinals 1 and 3 go to subItemEventsAlt and 4
            // goes to subItemEvents. Any other ordinal sends a message naming the state to
            // fl.a_2.a.a.
            when (subItem.type.ordinal) {
                1, 3 -> subItemEventsAlt.j(subItem)
                4 -> subItemEvents.j(subItem)
                else -> {
                    fl.a_2.a.a("Unsupported precondition: $navIntention")
                }
            }
        } else if (navIntention is ViewState.Content.EffectsContent) {
            episodeListEvents.j(navIntention.effects)
        } else if (navIntention is ViewState.Action) {
            handleNavigationItem(navIntention)
        }
    }

    // Marks the audio messages of the current track with the given selection state
    fun markSelectedItems(chatItems: List<ChatItem>, isSelected: Boolean) =
        chatItems.map {
            // With no current track, a row matches only when its assetId is null.
            if (it is ChatItem.IncomingAudioMessage) {
                if (it.asset.assetId == episodeListHelper.currentTrack?.assetId)
                    it.isSelected = isSelected
            }
            if (it is ChatItem.ReplyAudioMessage) {
                if (it.asset.assetId == episodeListHelper.currentTrack?.assetId)
                    it.isSelected = isSelected
            }
            // The same row objects are returned after being changed in place, so lists that hold
            // them see the new flag too.
            it
        }

    companion object {
        /**
         * This is the wait in milliseconds before currentMessage follows a newly published chat.
         */
        private const val NAVIGATION_DELAY = 200L

        fun refreshCurrentEpisode(
            viewModel: EpisodePlayerViewModel,
            isSelected: Boolean
        ) {
            // When d() gives null, nothing is republished. Otherwise the same ids are kept, with
            // scrollToEnd false and animateScroll true.
            viewModel.navigationState.d()?.let { lastState ->
                viewModel.navigationState.j(lastState.first to lastState.second.copy(
                    viewModel.markSelectedItems(lastState.second.messages, isSelected), false, true)
                )
            }
        }
    }
}
