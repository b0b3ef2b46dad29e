package story.details.viewmodel

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import app.di.factory.EpisodeReminderUseCase
import app.di.factory.GetEpisodeUseCase
import app.di.factory.IncrementLaunchCountUseCase
import app.di.factory.LoadEpisodeUseCase
import app.di.factory.NotificationUseCase
import app.di.factory.UpdateUserUseCase
import app.image.ImageScaleResolver
import billing.BillingFlow
import episode.EpisodeViewModel
import app.episode.EpisodeViewModel as StoryNavigator
import sequence.SequenceItem
import time.TimeProvider
import sequence.navigation.ActionSequenceFragmentToReadMoreFragment
import androidx.navigation.NavDirections
import app.notes.NotesDownloadState
import app.ui.SingleLiveEvent

/**
 * Every dependency is forwarded unchanged to EpisodeViewModel, but in the superclass's parameter
 * order, which differs from this constructor's order.
 */
class StoryDetailsViewModel(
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
    billingManager: BillingFlow,
) : EpisodeViewModel(
    updateUserUseCase,
    storyNavigator,
    analytics,
    downloadEpisodeUseCase,
    getEpisodeDetailsUseCase,
    incrementRateUsScoreUseCase,
    imageScaleResolver, timeProvider,
    scheduleLocalNotificationsUseCase,
    discardLocalNotificationsUseCase,
    billingManager
) {


    /**
     * Sequence items delivered through onGlobalNavigation land here for the view to observe.
     */
    val episodes = MutableLiveData<List<SequenceItem>>()
    val navigator = storyNavigator
    val toastMessage = MutableLiveData<String>()

    // The sequence screen's names (it asks for this view model as viewmodel.SequenceViewModel).

    /** The slides to show. */
    val sequenceItems: MutableLiveData<List<SequenceItem>>
        get() = episodes

    /** The download-state button's state. */
    val downloadState: SingleLiveEvent<NotesDownloadState>
        get() = viewStateEvent

    /** Where the screen goes next: read more, once the story has ended. */
    @Suppress("UNCHECKED_CAST")
    val directionsEvent: MutableLiveData<NavDirections> =
        SingleLiveEvent<NavDirections>() as MutableLiveData<NavDirections>

    /**
     * Set by the screen when the last slide has ended: the episode moves on to what follows the
     * sequence (the next item, the next episode or the end of the story).
     */
    val navigationEvent = object : MutableLiveData<Any?>() {
        override fun setValue(value: Any?) {
            super.setValue(value)
            navigator.next()
        }
    }

    /** Opens the next episode the button offers, as the notes screen's button does. */
    fun openNextEpisode() = flushPendingNavigation()

    /**
     * Only SequenceItems content and Action states are acted on; any other view state is ignored.
     */
    override fun onGlobalNavigation(navIntention: StoryNavigator.ViewState) {
        when (navIntention) {
            is StoryNavigator.ViewState.Content.SequenceContent.SequenceItems -> {
                episodes.value = navIntention.sequences
            }
            is StoryNavigator.ViewState.Action -> {
                // Actions go to the handler inherited from EpisodeViewModel.
                handleNavigationItem(navIntention)
                if (navIntention is StoryNavigator.ViewState.Action.OpenStory) {
                    directionsEvent.value = ActionSequenceFragmentToReadMoreFragment(navIntention.storyId, navIntention.episodeTitle)
                }
            }
            else -> {}
        }
    }
}
