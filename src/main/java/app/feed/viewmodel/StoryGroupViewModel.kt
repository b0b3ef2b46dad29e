/*
 * Shows the stories of one group. loadGroup clears the cache, fetches the group with the current
 * image scale and content settings, and on its first call also subscribes to paged updates of that
 * group. GroupUpdatedHandler merges each update into storiesById and publishes it through
 * showGroup as a Loaded state. Connectivity and billing changes fire refreshEvent.
 */
package app.feed.viewmodel

import app.di.factory.LoadGroupPagedUseCase
import app.di.factory.LoadGroupStoriesUseCase
import app.di.factory.UpdateUserUseCase
import app.image.ImageScaleResolver
import app.settings2.ContentSettings
import app.story.ShortStory
import app.story.epoxy.StoryItem
import app.story.epoxy.StoryListState
import app.ui.SingleLiveEvent
import app.viewmodel.UpdateUserViewModel
import app.model.value.StoryId
import ad.r_2
import ei.h
import androidx.lifecycle.MutableLiveData
import billing.BillingFlow
import w4.ConnectivityProvider
import java.util.LinkedHashMap

class StoryGroupViewModel(
    updateUserUseCase: UpdateUserUseCase,
    private val fetchGroupUseCase: LoadGroupStoriesUseCase,
    private val subscribeGroupUseCase: LoadGroupPagedUseCase,
    val connectivityProvider: ConnectivityProvider,
    private val imageScaleResolver: ImageScaleResolver,
    private val contentSettingsManager: ContentSettings,
    billingManager: BillingFlow
) : UpdateUserViewModel(updateUserUseCase) {

    /**
     * Keyed by story id. It is emptied on every loadGroup call and in onCleared.
     */
    val storiesById = LinkedHashMap<String, ShortStory>()
    /**
     * Set once the paged subscription starts, so loadGroup subscribes only once per view model. A
     * later call with another groupId fetches that group but keeps the first subscription.
     */
    private var isSubscribed = false

    val stateLiveData = MutableLiveData<StoryListState>()
    val selectedEvent = SingleLiveEvent<StoryId>()
    val openEvent = SingleLiveEvent<StoryId>()
    val refreshEvent = SingleLiveEvent<Any?>()

    init {
        // This lambda and the billing one both set refreshEvent to null, so the event carries no
        // payload.
        r_2.J(disposables, connectivityProvider.connectivityChanges().h { refreshEvent.value = null })
        r_2.J(disposables, billingManager.observeUpdates().h { refreshEvent.value = null })
    }

    override fun onCleared() {
        super.onCleared()
        storiesById.clear()
        isSubscribed = false
    }

    fun loadGroup(groupId: String) {
        storiesById.clear()
        // noFilter takes the negated adult filter setting, while showAdult below takes it as is.
        r_2.J(
            disposables,
            fetchGroupUseCase.execute(
                LoadGroupStoriesUseCase.LoadGroupStoriesParams(
                    id = groupId,
                    imageScale = imageScaleResolver.resolveImageScale(),
                    noFilter = !contentSettingsManager.isAdultFilterEnabled(),
                    nsfwAllowed = contentSettingsManager.isNsfwAllowed(),
                    hideSensitive = contentSettingsManager.isSensitiveHidden()
                )
            )
        )
        if (!isSubscribed) {
            isSubscribed = true

            r_2.J(
                disposables,
                subscribeGroupUseCase.execute(
                    LoadGroupPagedUseCase.LoadGroupPagedParams(
                        id = groupId,
                        size = 500,
                        showAdult = contentSettingsManager.isAdultFilterEnabled()
                    ),
                    GroupUpdatedHandler(this),
                    GroupUpdateFailedHandler(this)
                )
            )
        }
    }

    /**
     * Wraps each story in a StoryItem. An empty list yields a Loaded state with no items.
     */
    fun showGroup(stories: List<ShortStory>) {
        stateLiveData.value = StoryListState.Loaded(
            items = stories.map { StoryItem(it) }
        )
    }
}
