/*
 * Hosts the story feed: it inflates and binds the list, wires the Epoxy controller's click
 * callbacks, and turns each tap into an event on FeedViewModel. Each event is handled by an
 * observer that calls back into this fragment to navigate. In onCreate, the fragment first
 * consumes any deep link or push extras on the activity intent. It then starts the open request
 * and either asks for the notification permission or syncs the notification settings. viewModel is
 * set in onCreate and read by every later callback; binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.veltelio.after11pm.presentation.feed.fragments

import ad.CoroutineExtensions
import ak.StringUtils
import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.veltelio.after11pm.MainActivity
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.feed.adapter.controller.FeedController
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction
import app.click.ReviewPromptCallback
import f1.OpenContactUsAction
import fl.Timber
import app.model.value.EpisodeId
import app.model.value.StoryId
import app.ui.binding.UpdateAlertBinding
import n9.ViewBindings
import app.story.epoxy.ContentState
import og.OpenRequestAction
import p4.Analytics
import app.analytics2.AnalyticsEvent
import app.di.factory.LoadStoryUseCase
import s.FeedFragmentBinding
import billing.usecase.ParameterizedSingleUseCase
import billing.usecase.SingleUseCase
import ui.openStore
import app.feed.navigation.ActionFeedFragmentToStoryDetailsFragment
import app.feed.navigation.ActionFeedFragmentToStoryGroupFragment
import app.feed.navigation.FeedActionObserver
import app.feed.navigation.FeedFragmentCallbacks
import app.feed.navigation.FeedObserver
import app.feed.navigation.FeedStoryPreviewObserver
import app.ui.BaseNavFragment
import uf.ServiceLocator
import app.presentation.feed.BannerSection
import app.presentation.feed.ContentType
import app.presentation.feed.StoryListItem
import v7.ViewModelFactory
import app.settings2.ContentSettingsManager
import app.feed.viewmodel.FeedViewModel
import app.feed.viewmodel.OpenEpisodeFunction
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import app.ui.SingleLiveEvent
import com.veltelio.after11pm.presentation.feed.view.UpdateAlertView

/**
 * Dependencies come through the constructor, so when Android recreates this fragment it can only
 * be rebuilt by a fragment factory that supplies all four of them.
 */
class FeedFragment(
    viewModelFactory: ViewModelFactory,
    @JvmField val feedController: FeedController,
    @JvmField val analytics: Analytics,
    @JvmField val contentSettingsManager: ContentSettingsManager
) : BaseNavFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! reads in onViewCreated rely on
     * onCreateView having set it first.
     */
    @JvmField var binding: FeedFragmentBinding? = null

    /**
     * Assigned in onCreate, which runs before onResume, onViewCreated and onAnimationFinished read
     * it; reading it earlier throws.
     */
    lateinit var viewModel: FeedViewModel

    /**
     * Bound to the main looper; onDestroy drops every callback and message still queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Assigned only on Android 13 or later while notifications are off, so reading it in any other
     * case throws.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    private val viewModelFactory = viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.intent?.run {
            // The intent's data is used first; without it the "deeplink" extra is parsed, so a
            // link that arrives as an extra still reaches handleDeepLink.
            val uri: Uri = this.data ?: Uri.parse(this.getStringExtra("deeplink") ?: "") ?: return@run

            val pushId = this.getStringExtra("pushId").orEmpty()
            // A missing pushId extra becomes "" through orEmpty, so the push-opened event is
            // tracked only when an id was actually sent.
            if (!StringUtils.isEmpty(pushId)) {
                analytics.track(
                    event = AnalyticsEvent.PushNotificationOpened,
                    parameters = mapOf("push_id" to pushId)
                )
            }

            handleDeepLink(uri)
            // Clears the intent data and extras after handling so the same deep link is not
            // handled, nor its push counted, again when this fragment is recreated under the same
            // activity intent.
            setData(null)
            removeExtra("deeplink")
            removeExtra("pushId")
        }

        val intent = requireActivity().intent
        // shared instance is looked up under the class lock
        val openRequestAction = synchronized(OpenRequestAction::class.java) {
            val serviceLocator = ServiceLocator.getInstance()
            synchronized(OpenRequestAction::class.java) {
                serviceLocator.get(OpenRequestAction::class.java)
            }
        }
        // This reads the same intent object whose data and deep link extras were cleared above. On
        // success, FeedFragmentCallbacks handles the result with this fragment.
        openRequestAction.getRequest(intent).onSuccess(FeedFragmentCallbacks(this)).start()

        // Tracked in onCreate, so the event fires once per fragment instance, not each time the
        // view is rebuilt.
        analytics.track(AnalyticsEvent.FeedViewed)

        // Scoped to this fragment, so the same FeedViewModel is returned for as long as the
        // fragment's view model store is kept.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeedViewModel::class.java)
        // On API 33 or later with notifications disabled, this asks for POST_NOTIFICATIONS and
        // returns, which skips syncNotificationSettings; the result goes to FeedFragmentCallbacks.
        // Registration has to happen here, before the fragment is started.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!viewModel.settingsRepository.isNotificationsEnabled()) {
                permissionLauncher = registerForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                    FeedFragmentCallbacks(this)
                )
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                return
            }
        }

        // Reached below API 33, or when notifications are already enabled.
        viewModel.settingsRepository.syncNotificationSettings()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each required child is looked up by id; a missing one throws a NullPointerException that
        // names its resource.
        val view = inflater.inflate(R.layout.f_feed, container, false)
        val recyclerView = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.recyclerView)
        val swipeToRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeToRefreshLayout)
        val alertView = ViewBindings.findChildViewById<View>(view, R.id.updateAlertView)

        if (recyclerView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
        } else if (swipeToRefreshLayout == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.swipeToRefreshLayout))
        } else if (alertView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.updateAlertView))
        } else {
            // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
            binding =
                FeedFragmentBinding(
                    view as CoordinatorLayout,
                    recyclerView,
                    swipeToRefreshLayout,
                    UpdateAlertBinding.bind(alertView)
                )
        }
        return binding?.root
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped here rather than keeping stale views.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a pushed screen.
        viewModel.updateUser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.swipeToRefreshLayout.setColorSchemeResources(R.color.colorAccent)


        binding!!.swipeToRefreshLayout.setOnRefreshListener {
            // The refreshEvents observer registered below turns this into loadFeed(true).
            viewModel.refreshEvents.publish(null)
        }

        binding!!.recyclerView.apply {
            adapter = feedController.adapter
            EpoxyVisibilityTracker().attach(this)
            // With the delay at 1 ms, Epoxy drops the adapter from a detached view almost at once.
            setDelayMsWhenRemovingAdapterOnDetach(1)
        }


        feedController.apply {
            seeAllClicked = { groupId, groupTitle ->
                navigateToStoryGroup(groupId, groupTitle)
            }
            // The id is looked up in readingListMap. A story opens when the device is online or
            // the story is new; otherwise navigationEvents fires. A group header publishes its id
            // and title. An id not in the map does nothing.
            storyClicked = { storyId ->
                when (val item = viewModel.readingListMap[storyId]) {
                    is StoryListItem.Story -> {
                        if (viewModel.connectivityProvider.isConnected() || item.isNew) {
                            viewModel.episodeActionEvents.publish(
                                Triple(
                                    StoryId(storyId),
                                    null,
                                    EpisodeAction.None
                                )
                            )
                        } else {
                            viewModel.navigationEvents.publish(null)
                        }
                    }

                    is StoryListItem.StoryGroupHeader -> viewModel.episodeMessageEvents.publish(
                        item.groupId to item.groupTitle
                    )
                }
            }
            // Observed by FeedStoryPreviewObserver, which receives the story id.
            comingSoonClicked = { storyId ->
                viewModel.episodeEvents.publish(
                    StoryId(
                        storyId
                    )
                )
            }
            // The placeholder is shown before the reload starts, so the error cell disappears at
            // once.
            errorRetryClicked = {
                feedController.setData(ContentState.Placeholder(true))
                viewModel.loadFeed(true)
            }
            settingsClicked = {
                navigateByAction(
                    OpenContactUsAction(
                        resId = R.id.action_feedFragment_to_settingsFragment
                    )
                )
            }
            // The click is tracked before the connectivity check, so offline taps are counted too.
            // Online, an EPISODE banner opens its episode with Select, and a GROUP banner opens
            // the matching group. Any other type is only logged.
            bannerClicked = { banner ->
                analytics.track(
                    event = AnalyticsEvent.BannerClicked,
                    parameters = mapOf("banner_id" to banner.bannerId)
                )
                if (!viewModel.connectivityProvider.isConnected()) {
                    viewModel.navigationEvents.publish(null)
                } else {
                    when (banner.contentType) {
                        ContentType.EPISODE -> {
                            viewModel.episodeActionEvents.publish(
                                Triple(
                                    StoryId(banner.storyId),
                                    EpisodeId(banner.episodeId),
                                    EpisodeAction.Select
                                )
                            )
                        }
                        ContentType.GROUP -> {
                            // This takes the first section in contentMap.values whose group id
                            // equals the banner's. The it?. lets null entries pass; no match, or a
                            // match that is not a StoryGroup, publishes nothing.
                            viewModel.contentMap.values.firstOrNull {
                                it?.getGroupId() == banner.storyGroupId
                            }?.let {
                                if (it is BannerSection.StoryGroup) {
                                    viewModel.episodeMessageEvents.publish(
                                        it.getGroupId() to it.title
                                    )
                                }
                            }
                        }
                        else -> Timber.a("Unknown banner type")
                    }
                }
            }
            // Unlike storyClicked, a new story is checked before connectivity: its details are
            // loaded first and passed to OpenEpisodeFunction. The subscription joins
            // viewModel.disposables. Other stories open only online. A group header triggers a
            // refresh.
            readingListStoryClicked = { id ->
                when (val item = viewModel.readingListMap[id]) {
                    is StoryListItem.Story -> {
                        if (item.isNew)
                            CoroutineExtensions.addTo(
                                viewModel.disposables,
                                ParameterizedSingleUseCase.execute(
                                    useCase = viewModel.getStoryDetailsUseCase,
                                    params = LoadStoryUseCase.LoadStoryParams(id),
                                    block = OpenEpisodeFunction(viewModel, id)
                                )
                            )
                        else if (viewModel.connectivityProvider.isConnected())
                            viewModel.episodeActionEvents.publish(
                                Triple(
                                    StoryId(id),
                                    null,
                                    EpisodeAction.None
                                )
                            )
                        else viewModel.navigationEvents.publish(null)
                    }

                    is StoryListItem.StoryGroupHeader -> viewModel.refreshEvents.publish(null)
                    else -> { /* no-op*/ }
                }
            }
            openReadingListClicked = {
                navigateByAction(
                    OpenContactUsAction(
                        resId = R.id.action_feedFragment_to_readingListFragment
                    )
                )
            }
        }

        // The alert starts hidden. Its button tracks the click and opens the store; context?.
        // skips this when the fragment is detached.
        binding!!.updateAlertView.updateAlertPanel.visibility = View.GONE
        binding!!.updateAlertView.updateAlertPanel.setOnUpdateClickListener {
            analytics.track(AnalyticsEvent.UpdateRequiredClicked)
            context?.openStore()
        }

        // the second argument selects which fragment reaction the observer runs
        viewModel.contentState.observe(viewLifecycleOwner, FeedActionObserver(this, 0))

        viewModel.loadingState.observe(viewLifecycleOwner, FeedObserver(this, 0))

        // All streams observe with viewLifecycleOwner, so their observers are removed at
        // onDestroyView, when binding becomes null.
        viewModel.episodeActionEvents.observe(viewLifecycleOwner, FeedActionObserver(this, 1))

        viewModel.episodeEvents.observe(viewLifecycleOwner, FeedStoryPreviewObserver(this))

        viewModel.navigationEvents.observe(viewLifecycleOwner, FeedObserver(this, 1))

        viewModel.chatRoomEvents.observe(viewLifecycleOwner, FeedActionObserver(this, 2))

        viewModel.chatRoomCreatedEvents.observe(viewLifecycleOwner, FeedObserver(this, 2))

        viewModel.episodeErrorEvents.observe(viewLifecycleOwner, FeedActionObserver(this, 3))

        viewModel.episodeMessageEvents.observe(viewLifecycleOwner, FeedObserver(this, 3))

        // A refresh (pull to refresh, or the reading list's header card) fetches the feed again;
        // the fetch's end sets loadingState, which stops the refresh indicator.
        viewModel.refreshEvents.observe(viewLifecycleOwner) { viewModel.loadFeed(true) }

        // After a restore, the feed loads at once. On a first creation the load waits for
        // onAnimationFinished, which calls loadFeed(false).
        if (savedInstanceState != null) {
            viewModel.loadFeed(false)
        }

        // The host must be MainActivity, or this cast throws. The rate-us check is added to the
        // activity's disposables, so it lives as long as the activity and runs on every view
        // creation.
        val mainActivity = activity as MainActivity
        val compositeDisposable = mainActivity.compositeDisposable
        CoroutineExtensions.addTo(
            compositeDisposable,
            SingleUseCase.execute(
                useCase = mainActivity.canShowRateUsDialog,
                block = ReviewPromptCallback(mainActivity)
            )
        )
    }

    override fun onAnimationFinished() {
        viewModel.loadFeed(false)
    }

    // region STORY PREVIEW

    fun navigateToStoryPreview(
        storyId: String,
        episodeId: String,
        action: EpisodeAction
    ) {
        // Tracks the click first, then navigates with the given story, episode and action.
        analytics.track(
            event = AnalyticsEvent.StoryPreviewClicked,
            parameters = mapOf("story_id" to storyId)
        )
        navigateByAction(
            ActionFeedFragmentToStoryDetailsFragment(storyId, episodeId, action)
        )
    }

    fun navigateToStoryGroup(groupId: String, groupTitle: String) {
        analytics.track(
            event = AnalyticsEvent.SeeAllGroupClicked,
            parameters = mapOf("group_id" to groupId)
        )
        navigateByAction(
            ActionFeedFragmentToStoryGroupFragment(groupId, groupTitle)
        )
    }

    // endregion

    // region DEEP LINK
    fun handleDeepLink(deepLink: Uri) {
        // Every occurrence of the install prefix is removed from the link text before it is parsed
        // again; a link without it is parsed unchanged.
        val uri = Uri.parse(
            StringUtils.replace(
                deepLink.toString(),
                "after11pm://install?",
                ""
            )
        )

        // Missing parameters become empty strings; only a non-empty story id leads to navigation,
        // while the episode id may stay empty.
        val storyId = uri.getQueryParameter("android_story_Id").orEmpty()
        val episodeId = uri.getQueryParameter("android_episode_Id").orEmpty()

        if (!StringUtils.isEmpty(storyId)) {
            // This runs from onCreate, so a failed navigation is logged instead of crashing the
            // fragment.
            try {
                navigateToStoryPreview(storyId, episodeId, EpisodeAction.None)
            } catch (exc: Exception) {
                Timber.d(exc, "Failed to move by deepLink. Looks like fragment was detached")
            }
        }

    }
    // end region

    companion object {
        const val placeholderIndex = 0
    }

    /**
     * Reports the feed's navigation destination id.
     */
    override val currentDestinationId: Int get() {
        return R.id.feedFragment
    }

    /** getString(resId) under the name the permission callback calls it by. */
    fun t(resId: Int): String = getString(resId)
}

/**
 * The permission callback is a Java class that takes any result; it is registered for the
 * contract's result type here.
 */
@Suppress("UNCHECKED_CAST")
private fun <I, O> Fragment.registerForActivityResult(
    contract: ActivityResultContract<I, O>,
    callback: FeedFragmentCallbacks
): ActivityResultLauncher<I> = registerForActivityResult(contract, callback as ActivityResultCallback<O>)

/**
 * A story with no episode to select goes out with a null episode id; the observer of the event
 * reads a null id as none.
 */
@Suppress("UNCHECKED_CAST")
private fun SingleLiveEvent<Triple<StoryId, EpisodeId, EpisodeAction>>.publish(
    value: Triple<StoryId, EpisodeId?, EpisodeAction>
) = publish(value as Triple<StoryId, EpisodeId, EpisodeAction>)

/** The name the feed reads a section's group id by. */
private fun BannerSection.getGroupId() = groupId

/** The update alert view under the name the feed reads it by. */
private val UpdateAlertBinding.updateAlertPanel: UpdateAlertView
    get() = alertView

/** Sets the update button's click action under the name the feed calls. */
private fun UpdateAlertView.setOnUpdateClickListener(listener: () -> Unit) {
    onUpdateClickListener = listener
}
