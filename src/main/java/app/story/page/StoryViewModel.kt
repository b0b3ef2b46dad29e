/*
 * Extends the shared episode view model with page and navigation state for a story screen.
 * Restored messages from global navigation are pushed to navEvents. Action intents set
 * isNavigating and go to the base handleNavigationItem. A main-looper Handler sets isReady or
 * clears isNavigating 200 ms after restored messages arrive. Cancelling a pending request clears
 * isNavigating and posts false to completedState.
 */
package app.story.page

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.di.factory.EpisodeReminderUseCase
import app.di.factory.GetEpisodeUseCase
import app.di.factory.IncrementLaunchCountUseCase
import app.di.factory.LoadEpisodeUseCase
import app.di.factory.NotificationUseCase
import app.di.factory.UpdateUserUseCase
import app.episode.EpisodeViewModel as StoryNavigator
import app.episode.EpisodeViewModel.ViewState
import app.image.ImageScaleResolver
import app.ui.SingleLiveEvent
import billing.BillingFlow
import clock.TimeProvider
import episode.EpisodeViewModel

class StoryViewModel(
    downloadEpisodeUseCase: LoadEpisodeUseCase,
    imageScaleResolver: ImageScaleResolver,
    updateUserUseCase: UpdateUserUseCase,
    storyNavigator: StoryNavigator,
    analytics: Analytics,
    incrementRateUsScoreUseCase: IncrementLaunchCountUseCase,
    getEpisodeDetailsUseCase: GetEpisodeUseCase,
    timeProvider: TimeProvider,
    scheduleLocalNotificationsUseCase: EpisodeReminderUseCase,
    discardLocalNotificationsUseCase: NotificationUseCase,
    billingManager: BillingFlow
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

    val navigator = storyNavigator
    /**
     * In this class isReady is only ever set to true, 200 ms after a restored-messages intent with
     * no messages.
     */
    var isReady: Boolean = false
    var isNavigating: Boolean = false

    /**
     * currentPage below is this same LiveData object, so a value set through either name reaches
     * observers of both.
     */
    val pageLiveData = MutableLiveData<NotesPage>()

    /**
     * The name the notes pagination sets the shown page by (pageLiveData).
     */
    @JvmField
    val currentPage: MutableLiveData<NotesPage> = pageLiveData

    val navEvents = SingleLiveEvent<ViewState.Content.RestoredContent.RestoredMessages>()

    val completedState = MutableLiveData<Boolean>()

    @JvmField
    var pages: List<NotesPage> = listOf()
    /**
     * Bound to the main looper, so the delayed flag updates run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun cancelPendingRequest(episodeItemId: String) {
        super.cancelPendingRequest(episodeItemId)
        isNavigating = false
        // Assigning value directly requires the main thread, as MutableLiveData.setValue does.
        completedState.value = false
    }

    override fun onGlobalNavigation(navIntention: ViewState) {
        // Any other ViewState is neither forwarded nor acted on.
        if (navIntention is ViewState.Content.RestoredContent.RestoredMessages) {
            // deliver the restored messages, then update the flags after a short delay
            navEvents.value = navIntention
            // The flag depends on the list: no messages marks the screen ready, otherwise the
            // navigation flag is cleared, each 200 ms later.
            if (navIntention.messages.isEmpty()) handler.postDelayed({ isReady = true }, 200)
            else handler.postDelayed({ isNavigating = false }, 200)
        } else if (navIntention is ViewState.Action) {
            // mark the navigation as in progress and let the base class handle it
            isNavigating = true
            handleNavigationItem(navIntention)
        }
    }
}
