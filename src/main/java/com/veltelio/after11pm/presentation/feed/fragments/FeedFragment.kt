package com.veltelio.after11pm.presentation.feed.fragments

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
import androidx.navigation.ActionOnlyNavDirections
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import timber.log.Timber
import app.model.value.EpisodeId
import app.model.value.StoryId
import app.ui.binding.UpdateAlertBinding
import androidx.viewbinding.ViewBindings
import app.story.epoxy.ContentState
import app.tracking.Analytics
import app.analytics2.AnalyticsEvent
import app.di.factory.LoadStoryUseCase
import app.feed.binding.FeedFragmentBinding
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
import app.presentation.feed.BannerSection
import app.story.ContentType
import app.presentation.feed.StoryListItem
import app.settings2.ContentSettingsManager
import app.feed.viewmodel.FeedViewModel
import app.feed.viewmodel.OpenEpisodeFunction

class FeedFragment(
    viewModelFactory: ViewModelProvider.Factory,
    val feedController: FeedController,
    val analytics: Analytics,
    val contentSettingsManager: ContentSettingsManager
) : BaseNavFragment() {

    var binding: FeedFragmentBinding? = null

    lateinit var viewModel: FeedViewModel

    private val handler = Handler(Looper.getMainLooper())

    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    private val viewModelFactory = viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.intent?.run {
            // Falls back to the "deeplink" string extra when the intent carries no data URI.
            val uri: Uri = this.data ?: Uri.parse(this.getStringExtra("deeplink") ?: "") ?: return@run

            val pushId = this.getStringExtra("pushId").orEmpty()
            // Push analytics fire only when the launch intent names a push; other deep links are
            // handled without tracking.
            if (!pushId.isEmpty()) {
                analytics.trackEvent(
                    event = AnalyticsEvent.PushNotificationOpened,
                    extra = mapOf("push_id" to pushId)
                )
            }

            handleDeepLink(uri)
            // Clears the intent data after handling so the same deep link is not handled again
            // when this fragment is recreated under the same activity intent.
            setData(null)
        }

        val intent = requireActivity().intent
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(FeedFragmentCallbacks(this))

        analytics.trackEvent(AnalyticsEvent.FeedViewed)

        // The view model is assigned before the permission early return, because onViewCreated and
        // onResume use it on every path.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeedViewModel::class.java)
        // From Android 13 on, posting notifications needs a runtime permission. While
        // notifications are off, the permission is requested and onCreate returns early, so
        // syncNotificationSettings is skipped on this path.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!viewModel.settingsRepository.isNotificationsEnabled()) {
                // registerForActivityResult must run before the fragment is started, which is why
                // this is done in onCreate rather than later.
                permissionLauncher = registerForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                    FeedFragmentCallbacks(this)
                )
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                return
            }
        }

        viewModel.settingsRepository.syncNotificationSettings()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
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
        // Drops every pending callback so nothing posted to the main looper runs after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The user is refreshed on every resume, including returns from other screens.
        viewModel.updateUser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is non-null from onCreateView until onDestroyView, which covers all of
        // onViewCreated.
        binding!!.swipeToRefreshLayout.setColorSchemeResources(R.color.colorAccent)


        binding!!.swipeToRefreshLayout.setOnRefreshListener {
            // Publishing null only signals a refresh; it carries no payload.
            viewModel.refreshEvents.publish(null)
        }

        binding!!.recyclerView.apply {
            adapter = feedController.adapter
            EpoxyVisibilityTracker().attach(this)
            // The controller outlives the view, so its adapter is taken off the detached
            // RecyclerView 1 ms after detach.
            setDelayMsWhenRemovingAdapterOnDetach(1)
        }


        feedController.apply {
            seeAllClicked = { groupId, groupTitle ->
                navigateToStoryGroup(groupId, groupTitle)
            }
            storyClicked = { storyId ->
                when (val item = viewModel.readingListMap[storyId]) {
                    is StoryListItem.Story -> {
                        // A new story opens even while offline. Any other story needs a
                        // connection, otherwise the offline navigation event is published.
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
            comingSoonClicked = { storyId ->
                viewModel.episodeEvents.publish(
                    StoryId(
                        storyId
                    )
                )
            }
            // The placeholder is shown before the reload so the error state is replaced right
            // away.
            errorRetryClicked = {
                feedController.setData(ContentState.Placeholder(true))
                viewModel.loadFeed(true)
            }
            settingsClicked = {
                navigateByAction(
                    ActionOnlyNavDirections(
                        actionId = R.id.action_feedFragment_to_settingsFragment
                    )
                )
            }
            bannerClicked = { banner ->
                analytics.trackEvent(
                    event = AnalyticsEvent.BannerClicked,
                    extra = mapOf("banner_id" to banner.bannerId)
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
                            // Only the first section with a matching group id is used, and it
                            // publishes only when it is a StoryGroup. No match does nothing.
                            viewModel.contentMap.values.firstOrNull {
                                it?.groupId == banner.storyGroupId
                            }?.let {
                                if (it is BannerSection.StoryGroup) {
                                    viewModel.episodeMessageEvents.publish(
                                        it.groupId to it.title
                                    )
                                }
                            }
                        }
                        else -> Timber.e("Unknown banner type")
                    }
                }
            }
            readingListStoryClicked = { id ->
                when (val item = viewModel.readingListMap[id]) {
                    is StoryListItem.Story -> {
                        // New stories first load their details. The subscription is kept in the
                        // view model's disposables, so it is not tied to the view.
                        if (item.isNew)
                            viewModel.disposables.add(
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
                    ActionOnlyNavDirections(
                        actionId = R.id.action_feedFragment_to_readingListFragment
                    )
                )
            }
        }

        // The update panel starts hidden; the panel is left to later state updates.
        binding!!.updateAlertView.alertView.visibility = View.GONE
        binding!!.updateAlertView.alertView.onUpdateClickListener = {
            analytics.trackEvent(AnalyticsEvent.UpdateRequiredClicked)
            context?.openStore()
        }

        // the second argument selects which fragment reaction the observer runs
        viewModel.contentState.observe(viewLifecycleOwner, FeedActionObserver(this, 0))

        // All observers use viewLifecycleOwner, so they stop before onDestroyView sets the binding
        // to null.
        viewModel.loadingState.observe(viewLifecycleOwner, FeedObserver(this, 0))

        viewModel.episodeActionEvents.observe(viewLifecycleOwner, FeedActionObserver(this, 1))

        viewModel.episodeEvents.observe(viewLifecycleOwner, FeedStoryPreviewObserver(this))

        viewModel.navigationEvents.observe(viewLifecycleOwner, FeedObserver(this, 1))

        viewModel.chatRoomEvents.observe(viewLifecycleOwner, FeedActionObserver(this, 2))

        viewModel.chatRoomCreatedEvents.observe(viewLifecycleOwner, FeedObserver(this, 2))

        viewModel.episodeErrorEvents.observe(viewLifecycleOwner, FeedActionObserver(this, 3))

        viewModel.episodeMessageEvents.observe(viewLifecycleOwner, FeedObserver(this, 3))

        // The feed loads here only when the fragment is being restored; on a fresh start the first
        // load waits for onAnimationFinished.
        if (savedInstanceState != null) {
            viewModel.loadFeed(false)
        }

        // The host must be MainActivity, otherwise this cast throws. The rate-us subscription goes
        // into the activity's disposables, so it lives as long as the activity.
        val mainActivity = activity as MainActivity
        val compositeDisposable = mainActivity.compositeDisposable
        compositeDisposable.add(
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
        analytics.trackEvent(
            event = AnalyticsEvent.StoryPreviewClicked,
            extra = mapOf("story_id" to storyId)
        )
        navigateByAction(
            ActionFeedFragmentToStoryDetailsFragment(storyId, episodeId, action)
        )
    }

    fun navigateToStoryGroup(groupId: String, groupTitle: String) {
        analytics.trackEvent(
            event = AnalyticsEvent.SeeAllGroupClicked,
            extra = mapOf("group_id" to groupId)
        )
        navigateByAction(
            ActionFeedFragmentToStoryGroupFragment(groupId, groupTitle)
        )
    }

    // endregion

    // region DEEP LINK
    fun handleDeepLink(deepLink: Uri) {
        val uri = Uri.parse(
            deepLink.toString().replace(
                "after11pm://install?",
                ""
            )
        )

        // A missing parameter becomes an empty string. The parameter names are matched exactly,
        // including the "_Id" casing.
        val storyId = uri.getQueryParameter("android_story_Id").orEmpty()
        val episodeId = uri.getQueryParameter("android_episode_Id").orEmpty()

        // A story id is required to navigate; an empty episode id is still passed on.
        if (!storyId.isEmpty()) {
            // This runs from onCreate, before the view exists, so a navigation failure is logged
            // and dropped instead of crashing the launch.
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

    override val currentDestinationId: Int
        get() = R.id.feedFragment
}
