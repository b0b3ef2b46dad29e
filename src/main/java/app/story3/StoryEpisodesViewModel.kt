/*
 * Backs a story's episodes list: it keeps seasons and their episodes in insertion-ordered maps
 * keyed by id, tracks which season is selected, and publishes that season's episodes through
 * updateEpisodes. From construction it follows the billing flow's subscription state, which
 * requiresPayment combines with season and episode costs. openEpisode fetches the chosen episode,
 * asks for its story to be added to the reading list, logs whether it was a continue or a start
 * over, and lets storyNavigator pick which chat-room, purchase, unlock or empty-state event to
 * emit.
 */
package app.story3

import ad.r_2
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.q_2
import app.analytics.Analytics
import app.analytics2.AnalyticsEvent
import app.billing.BillingManager
import app.billing.model.SubscriptionState
import app.di.factory.AddEpisodeToReadingListUseCase
import app.di.factory.DownloadEpisodeUseCase
import app.di.factory.GetEpisodeDetailsUseCase
import app.di.factory.StartOverUseCase
import app.di.factory.SubscribeStoryUpdatesUseCase
import app.di.factory.UpdateUserUseCase
import fentario.FentaRioModel
import fentario.SeasonModel
import app.image.ImageScaleResolver
import app.mapper.FentaRioModelMapper
import app.mapper.SeasonModelMapper
import app.model.value.EpisodeId
import app.model.value.EpisodeItemId
import app.model.value.StoryTitle
import app.navigation.StoryNavigator
import app.ui.SingleLiveEvent
import app.usecase.executeCompletable
import app.usecase.executeSingle
import app.viewmodel.UpdateUserViewModel
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import hi.c_2
import androidx.lifecycle.j
import app.di.factory.GetEpisodeUseCase
import app.di.factory.LoadEpisodeUseCase
import app.di.factory.PrepareEpisodeUseCase
import app.di.factory.StoryDeleteUseCase
import app.episode.EpisodeViewModel
import billing.BillingFlow
import io.reactivex.rxjava3.disposables.Disposable
import tuples.Triple

class StoryEpisodesViewModel(
    updateUserUseCase: UpdateUserUseCase,
    val subscribeStoryUpdatesUseCase: SubscribeStoryUpdatesUseCase,
    val downloadEpisodeUseCase: DownloadEpisodeUseCase,
    val imageScaleResolver: ImageScaleResolver,
    val seasonModelMapper: SeasonModelMapper,
    val fentaRioModelMapper: FentaRioModelMapper,
    val getEpisodeDetailsUseCase: GetEpisodeDetailsUseCase,
    val storyNavigator: StoryNavigator,
    val startOverUseCase: StartOverUseCase,
    val addToReadingListUseCase: AddEpisodeToReadingListUseCase,
    val analytics: Analytics,
    billingManager: BillingFlow
) : UpdateUserViewModel(updateUserUseCase) {
    /**
     * The story-updates subscription, also exposed as disposable; onCleared calls f on it when it
     * is set.
     */
    var subscription: c_2? = null

    // Episodes of each season, keyed by season id
    val episodesBySeason = LinkedHashMap<String, LinkedHashMap<String, FentaRioModel>>()
    /**
     * Season models by id; requiresPayment reads the selected season's cost from here.
     */
    val seasons = LinkedHashMap<String, SeasonModel>()
    /**
     * Key into both maps; while it is empty or unknown, updateEpisodes publishes an empty list and
     * requiresPayment finds neither a season nor episodes.
     */
    var selectedSeasonId: String = ""
    var storyId: String = ""
    /**
     * Stays None until the billing flow reports a state; only Active lifts the payment
     * requirement.
     */
    var subscriptionState: SubscriptionState = SubscriptionState.None
    val seasonsLiveData = q_2<List<SeasonModel>>()
    val episodesLiveData = q_2<List<FentaRioModel>>()
    val chatRoomEvent = SingleLiveEvent<Triple<EpisodeId, EpisodeItemId, ChatRoomType>>()
    val purchaseEvent = SingleLiveEvent<Triple<EpisodeId, EpisodeItemId, StoryTitle>>()
    val unlockEvent = SingleLiveEvent<Pair<EpisodeId, EpisodeItemId>>()
    val refreshEvent = SingleLiveEvent<Any>()
    val emptyStateEvent = SingleLiveEvent<Any>()
    val mainHandler = Handler(Looper.getMainLooper())

    /** The story-updates subscription, under the name the story details screen keeps it by. */
    var disposable: Disposable?
        get() = subscription
        set(value) {
            subscription = value
        }

    /**
     * The same map as episodesBySeason, typed as the seasons-update handler fills it (each season's
     * episodes as a mutable map; they are LinkedHashMaps).
     */
    @Suppress("UNCHECKED_CAST")
    val episodesBySeasonId: MutableMap<String, MutableMap<String, FentaRioModel>>
        get() = episodesBySeason as MutableMap<String, MutableMap<String, FentaRioModel>>

    val seasonsMap get() = seasons

    /** A locked episode was chosen: the subscription screen opens. */
    val openEvent = SingleLiveEvent<Any>()

    /**
     * Built from the use cases and the episode navigator as the activity component holds them;
     * the story screens' names for them hand each call on.
     */
    constructor(
        updateUserUseCase: UpdateUserUseCase,
        subscribeStoryUpdatesUseCase: SubscribeStoryUpdatesUseCase,
        loadEpisodeUseCase: LoadEpisodeUseCase,
        imageScaleResolver: ImageScaleResolver,
        seasonModelMapper: SeasonModelMapper,
        fentaRioModelMapper: FentaRioModelMapper,
        getEpisodeUseCase: GetEpisodeUseCase,
        episodeViewModel: EpisodeViewModel,
        prepareEpisodeUseCase: PrepareEpisodeUseCase,
        storyDeleteUseCase: StoryDeleteUseCase,
        analytics: Analytics,
        billingFlow: BillingFlow
    ) : this(
        updateUserUseCase, subscribeStoryUpdatesUseCase, DownloadEpisodeUseCase(loadEpisodeUseCase), imageScaleResolver,
        seasonModelMapper, fentaRioModelMapper, GetEpisodeDetailsUseCase(getEpisodeUseCase),
        StoryNavigator(episodeViewModel), StartOverUseCase(prepareEpisodeUseCase),
        AddEpisodeToReadingListUseCase(storyDeleteUseCase), analytics, billingFlow
    )

    /**
     * Subscribing here means the state is followed for the view model's whole life; the lambda
     * passed to h stores each state it receives.
     */
    init {
        r_2.J(disposables, billingManager.observeSubscriptionState().h { state -> subscriptionState = state })
    }

    public override fun onCleared() {
        super.onCleared()
        subscription?.f()
    }

    fun openEpisode(episodeId: String) {
        // Every step after the fetch runs in its success callback, so nothing is logged or emitted
        // until the details arrive.
        r_2.J(disposables, getEpisodeDetailsUseCase.executeSingle(GetEpisodeDetailsUseCase.Params(episodeId), { episode ->
            addToReadingListUseCase.executeCompletable(AddEpisodeToReadingListUseCase.Params(episode.storyId))
            // Any progress above zero, for example 0.3, is logged as continue; zero is logged as
            // start over.
            if (episode.progress > 0.0f) {
                trackEvent(AnalyticsEvent.EpisodesMenuContinueClicked, episodeId)
            } else {
                trackEvent(AnalyticsEvent.EpisodesMenuStartOverClicked, episodeId)
            }
            // The navigator must be given the episode before nextTarget, which decides the event;
            // the event ids are built from the id passed in, not from the fetched episode.
            storyNavigator.setEpisode(episode)
            when (val target = storyNavigator.nextTarget()) {
                is StoryNavigator.Navigation.Target.ChatRoom -> chatRoomEvent.j(
                    Triple(EpisodeId(episodeId), EpisodeItemId(target.itemId), target.roomType)
                )
                is StoryNavigator.Navigation.Target.Purchase -> purchaseEvent.j(
                    Triple(
                        EpisodeId(episodeId),
                        EpisodeItemId(target.itemId),
                        StoryTitle(storyNavigator.currentStory().title)
                    )
                )
                is StoryNavigator.Navigation.Target.Unlock -> unlockEvent.j(
                    Pair(EpisodeId(episodeId), EpisodeItemId(target.itemId))
                )
                else -> emptyStateEvent.j(null)
            }
        }))
    }

    // Paid when not subscribed and the selected season or the episode has a cost
    fun requiresPayment(episodeId: String): Boolean {
        // A missing season or episode yields -1, which fails the positive-cost test. For example,
        // with state None, season cost 0 and episode cost 5, the result is true; with state Active
        // it is false whatever the costs.
        val season = seasons[selectedSeasonId]
        val seasonCost = season?.cost ?: -1
        // Only the selected season's episodes are searched by id, so an episode of another season
        // counts as having no cost.
        val episodeCost = episodesBySeason[selectedSeasonId]?.values?.firstOrNull { it.id == episodeId }?.cost ?: -1
        return subscriptionState != SubscriptionState.Active && (seasonCost > 0 || episodeCost > 0)
    }

    fun isEpisodeLocked(episodeId: String) = requiresPayment(episodeId)

    fun trackEpisodeEvent(event: AnalyticsEvent, episodeId: String) = trackEvent(event, episodeId)

    /** Opens the chosen episode. */
    fun onEpisodeSelected(episodeId: String) = openEpisode(episodeId)

    fun trackEvent(event: AnalyticsEvent, episodeId: String) {
        // storyId is an empty string until it is set.
        analytics.track(event, mapOf("story_id" to storyId, "episode_id" to episodeId))
    }

    fun updateEpisodes() {
        // Values come out in the order they were put into the season's map, and a season with no
        // entry gives an empty list.
        episodesLiveData.j(episodesBySeason[selectedSeasonId]?.values?.toList() ?: emptyList())
    }
}
