/*
 * Builds the feed screen's content from a stream of groups. Each group gets a slot in contentMap,
 * and each banner, story or reading-list group fills its slot through its own subscription.
 * contentState gets the whole list only once no slot is null. loadFeed starts a fetch whose
 * outcome drives loadingState, subscribes once to the group stream that feeds buildContent, and
 * rebuilds from the last group list on each billing update. Connectivity coming back calls
 * loadFeed(false), and readingListMap collects the shown stories by id.
 */
package app.feed.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.q_2
import androidx.lifecycle.viewModelScope
import app.bridge.plusAssign
import app.connectivity.ConnectivityProvider
import app.di.factory.FetchStoriesByScaleUseCase
import app.di.factory.GetEpisodeUseCase
import app.di.factory.LoadGroupListUseCase
import app.di.factory.LoadGroupPagedUseCase
import app.di.factory.LoadStoryByIdUseCase
import app.di.factory.LoadStoryUseCase
import app.di.factory.ObserveStoriesUseCase
import app.di.factory.StoryDeleteUseCase
import app.di.factory.UpdateUserUseCase
import app.episode.EpisodeViewModel
import app.image.ImageScaleResolver
import app.mapper3.ViewSectionMapper
import app.model.value.EpisodeId
import app.model.value.EpisodeItemId
import app.model.value.StoryId
import app.model.value.StoryTitle
import app.presentation.feed.BannerSection
import app.presentation.feed.StoryListItem
import app.settings.SettingsRepository
import app.settings2.ContentSettings
import app.story.Group
import app.story.ShortStory
import app.story.epoxy.ContentState
import app.ui.SingleLiveEvent
import app.viewmodel.UpdateUserViewModel
import billing.BillingFlow
import bk.m0_2
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction
import hi.b_2
import hi.c
import bk.b
import androidx.lifecycle.j
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Collections
import java.util.LinkedHashMap
import billing.usecase.execute

class FeedViewModel(
    private val fetchFeedUseCase: FetchStoriesByScaleUseCase,
    private val subscribeFeedUseCase: ObserveStoriesUseCase,
    val getStoryDetailsUseCase: LoadStoryUseCase,
    val addToReadingListUseCase: StoryDeleteUseCase,
    val getEpisodeDetailsUseCase: GetEpisodeUseCase,
    private val subscribeStoryGroupUseCase: LoadGroupPagedUseCase,
    private val subscribeBannerGroupUseCase: LoadGroupListUseCase,
    private val subscribeToReadingListUseCase: LoadStoryByIdUseCase,
    val storyNavigator: EpisodeViewModel,
    private val imageScaleResolver: ImageScaleResolver,
    val connectivityProvider: ConnectivityProvider,
    private val contentSettingsManager: ContentSettings,
    private val billingManager: BillingFlow,
    private val viewContentGroupMapper: ViewSectionMapper,
    @JvmField val settingsRepository: SettingsRepository,
    updateUserUseCase: UpdateUserUseCase
) : UpdateUserViewModel(updateUserUseCase) {

    /**
     * Receives only the per-group subscriptions made in buildContent, which calls c() on it at the
     * start of each rebuild; the feed, connectivity and billing subscriptions go to disposables
     * instead.
     */
    private val disposables2 = b_2()

    /**
     * Section per groupId. It stays in group order because a LinkedHashMap keeps the order in
     * which keys were first put, and a later put only replaces the value. A null value means that
     * group has not delivered yet, and it holds back notifyContentReady.
     */
    val contentMap = Collections.synchronizedMap(LinkedHashMap<String, BannerSection?>())

    /**
     * Lets addStoryGroup and addReadingList hand notifyContentReady back to the main looper from
     * their coroutines.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    val contentState = q_2<ContentState>()
    val loadingState = q_2<Boolean>()
    val episodeActionEvents = SingleLiveEvent<Triple<StoryId, EpisodeId, EpisodeAction>>()
    val episodeEvents = SingleLiveEvent<StoryId>()
    val navigationEvents = SingleLiveEvent<Any>()
    val chatRoomEvents = SingleLiveEvent<Triple<EpisodeId, EpisodeItemId, ChatRoomType>>()
    val chatRoomCreatedEvents = SingleLiveEvent<Triple<EpisodeId, EpisodeItemId, StoryTitle>>()
    val episodeErrorEvents = SingleLiveEvent<Pair<EpisodeId, EpisodeItemId>>()
    val episodeMessageEvents = SingleLiveEvent<Pair<String, String?>>()
    val refreshEvents = SingleLiveEvent<Any>()

    /**
     * Makes loadFeed subscribe to the group stream only once, until onCleared resets it.
     */
    private var feedSubscribed = false

    /**
     * The last list given to buildContent, replayed on billing updates; while it is empty they
     * rebuild nothing.
     */
    private var contentItems = emptyList<Group>()

    /**
     * Stories from all story groups and the reading list, keyed by storyId. A later group
     * overwrites an earlier entry with the same id.
     * Synchronized like contentMap: the groups' results are written from coroutines on m0_2.b.
     */
    val readingListMap: MutableMap<String, StoryListItem.Story> = Collections.synchronizedMap(LinkedHashMap())

    /**
     * Each true from the connectivity stream loads without force, which fetches only while
     * contentMap is still empty.
     */
    init {
        disposables += connectivityProvider.observeConnectivity()
            .subscribe { connected -> if (connected) loadFeed(false) }
    }

    override fun onCleared() {
        super.onCleared()
        contentMap.clear()
        readingListMap.clear()
        feedSubscribed = false
    }

    /** The observed groups arrive typed Any (see ObserveStoriesUseCase): they are the group list. */
    @Suppress("UNCHECKED_CAST")
    private fun buildContent(groups: Any) = buildContent(groups as List<Group>)

    /**
     * Replaces all content for a new group list: both maps are emptied and every group gets a null
     * slot. Each group is then subscribed separately and fills its slot whenever it delivers.
     */
    private fun buildContent(groups: List<Group>) {
        Timber.d("buildContent: $groups")
        contentItems = groups

        disposables2.c()
        contentMap.clear()
        readingListMap.clear()

        // Group.Unknown gets no slot. A group of a kind other than the three below still gets a
        // null slot that nothing here fills.
        groups.filter { it != Group.Unknown }
            .forEach { group ->
                contentMap[group.groupId] = null
                when (group) {
                    is Group.BannerGroup -> {
                        // Banners are mapped, and notifyContentReady is called right in the
                        // success callback, not through a coroutine and mainHandler as story
                        // groups are.
                        disposables2 += subscribeBannerGroupUseCase.execute(
                            LoadGroupListUseCase.LoadGroupListParams(
                                group.groupId,
                                contentSettingsManager.isAdultFilterEnabled()
                            ),
                            {
                                group.banners = it
                                contentMap[group.groupId] =
                                    viewContentGroupMapper.mapSection(group)
                                notifyContentReady()
                            }
                            ,
                            BannerErrorLogger
                        )
                    }
                    is Group.StoryGroup -> {
                        // Errors are only logged, so this group's slot stays null, and the feed
                        // unpublished, until a later delivery succeeds.
                        disposables2 += subscribeStoryGroupUseCase.execute(
                            LoadGroupPagedUseCase.LoadGroupPagedParams(
                                group.groupId,
                                // one more than shown, to know whether the group has more stories
                                STORIES_LIMIT_PER_GROUP + 1,
                                contentSettingsManager.isAdultFilterEnabled()
                            ),
                            { stories ->
                                viewModelScope.launch(m0_2.b) {
                                    addStoryGroup(stories, group)
                                }
                            },
                            {
                                Timber.e(it, "Group stories error ${group.title}, ${it.message}")
                            }
                        )
                    }
                    is Group.ReadingList -> {
                        disposables2 += subscribeToReadingListUseCase.execute(
                            LoadStoryByIdUseCase.LoadStoryByIdParams(
                                STORIES_LIMIT_PER_GROUP + 1
                            ),
                            { stories ->
                                viewModelScope.launch(m0_2.b) {
                                    addReadingList(stories, group)
                                }
                            },
                            {
                                Timber.e(it, "Group stories error $group, ${it.message}")
                            }
                        )
                    }
                    else -> Unit
                }
            }

    }

    /**
     * Example: 11 stories arrive (one more than asked to show), so 10 are mapped and a
     * StoryGroupHeader with the group id is appended; 10 or fewer give no header.
     */
    private suspend fun addReadingList(
        stories: List<ShortStory>,
        group: Group.ReadingList
    ) {
        val groupStories = stories.take(STORIES_LIMIT_PER_GROUP)
        Timber.d("Group stories success: $group, ${groupStories}")
        group.stories = groupStories
        val section = viewContentGroupMapper.mapGroup(group) as BannerSection.ReadingList
        contentMap[group.groupId] = section

        // The header is added after the section is put in contentMap; the map holds this same
        // section object, so notifyContentReady reads the new list.
        if (stories.size > STORIES_LIMIT_PER_GROUP) {
            // show group header
            val newStories = section.stories.toMutableList().apply {
                add(StoryListItem.StoryGroupHeader(group.groupId))
            }
            section.stories = newStories
        }
        // Only Story items are kept, so the header is left out, and entries from earlier
        // deliveries stay until buildContent clears the map.
        val listItems = section.stories.filterIsInstance<StoryListItem.Story>()
        readingListMap.putAll(listItems.associateBy { it.storyId })

        mainHandler.post { notifyContentReady() }

    }


    /**
     * Same steps as addReadingList, except the appended StoryGroupHeader also carries the group
     * title.
     */
    private suspend fun addStoryGroup(stories: List<ShortStory>, group: Group.StoryGroup) {
        val groupStories = stories.take(STORIES_LIMIT_PER_GROUP)
        Timber.d("Group stories success: ${group.title}, ${groupStories}")
        group.stories = groupStories
        val section =
            viewContentGroupMapper.mapGroup(group) as BannerSection.StoryGroup
        contentMap[group.groupId] = section

        if (stories.size > STORIES_LIMIT_PER_GROUP) {
            // show group header
            val newStories = section.stories.toMutableList().apply {
                add(
                    StoryListItem.StoryGroupHeader(
                        group.groupId,
                        group.title
                    )
                )
            }
            section.stories = newStories
        }
        val listItems = section.stories.filterIsInstance<StoryListItem.Story>()
        readingListMap.putAll(listItems.associateBy { it.storyId })

        mainHandler.post { notifyContentReady() }
    }

    /**
     * loadingState.j(false) comes before the early return, so even a skipped call makes it; force
     * fetches again despite existing slots.
     */
    fun loadFeed(force: Boolean) {
        loadingState.j(false)

        if (contentMap.isNotEmpty() && !force) return

        // Success and failure each call loadingState.j(true); the groups themselves arrive through
        // the subscription below, not through this fetch. nsfwCards is the inverse of the adult
        // filter.
        disposables += fetchFeedUseCase.execute(
            FetchStoriesByScaleUseCase.FetchStoriesParams(
                imageScale = imageScaleResolver.resolveImageScale(),
                nsfwCards = !contentSettingsManager.isAdultFilterEnabled(),
                nsfwSettings = contentSettingsManager.isNsfwAllowed(),
                sensitiveContent = contentSettingsManager.isSensitiveHidden()
            ),
            this::onFeedFetchSuccess,
            this::onFeedFetchError
        )

        // Repeated loadFeed calls, forced or not, keep one subscription to the group stream; its
        // errors go to FeedSubscriptionErrorHandler with this ViewModel.
        if (!feedSubscribed) {
            feedSubscribed = true

            disposables += subscribeFeedUseCase.execute(
                params = ObserveStoriesUseCase.ObserveStoriesParams(),
                onSuccess = this::buildContent,
                onError = FeedSubscriptionErrorHandler(this)
            )
        }

        // A rebuild resubscribes every group, so nothing is published again until all slots are
        // filled once more.
        disposables += billingManager.observeUpdates()
            .subscribe {
                if (contentItems.isNotEmpty()) buildContent(contentItems)
            }
    }

    /**
     * Example: slots A, B, C with B still null return early; once B is filled, contentState gets
     * Items(A, B, C) in group order, whatever order they arrived in.
     */
    private fun notifyContentReady() {
        if (contentMap.values.any { it == null }) return

        val sections = contentMap.values.filterNotNull()
        contentState.j(ContentState.Items(sections))
    }


    private fun onFeedFetchSuccess() {
        Timber.d("onFeedFetchSuccess")
        loadingState.j(true)
    }

    private fun onFeedFetchError(throwable: Throwable) {
        Timber.e(throwable, "onFeedFetchError error = " + throwable.message)
        loadingState.j(true)

        // Null slots count as entries, so the placeholder shows only before buildContent has run
        // and only while the network is up.
        if (contentMap.values.isEmpty() && connectivityProvider.isNetworkAvailable()) {
            contentState.j(ContentState.Placeholder())
        }
    }

    companion object {
        /**
         * Stories shown per group; loads ask for one more to decide on the header.
         */
        private const val STORIES_LIMIT_PER_GROUP = 10
    }
}
