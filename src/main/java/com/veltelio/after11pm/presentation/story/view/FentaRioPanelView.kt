/*
 * Panel that lists a story's episodes by season in tabs, drawn over a blurred copy of another
 * view, and lets the user start, download, retry or start over an episode. The constructor
 * inflates the layout and takes the activity component from the hosting context to build a
 * view-model factory and analytics. onFinishInflate then wires the list, tabs, close button and
 * controller callbacks. The callers assign viewModel, fragment and storyId, and viewModel must be
 * set before any click or tab selection reaches the handlers that read it. Episode state lives in
 * viewModel.episodesBySeasonId, where the handlers change flags on the stored models and then call
 * updateEpisodes to show the change.
 */
package com.veltelio.after11pm.presentation.story.view

import app.analytics2.AnalyticsEvent
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.subscription.billing.FatalityViewModel
import app.subscription.billing.SubscriptionViewModel
import app.episode.chat.ChatRoomViewModel
import clicks.ClickAction
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.story.adapter.controller.FentaRioController
import com.veltelio.after11pm.presentation.story.fragment.StoryDetailsFragment
import com.fivehundredpx.android.blur.BlurringView
import com.google.android.material.tabs.TabLayout
import com.google.common.collect.ImmutableMap
import di.ComponentHostProvider
import app.startover.StartOverDialogFragment
import app.story3.EpisodeDownloadErrorHandler
import app.story3.EpisodeDownloadStatusHandler
import episodes.StoryDetailsViewModel
import app.story3.StoryEpisodesViewModel
import app.story3.StoryPresenter
import ext.CoroutineExtensions
import app.feed.viewmodel.FeedViewModel
import app.feed.viewmodel.ReadingListViewModel
import app.feed.viewmodel.StoryGroupViewModel
import app.di.ActivityComponentBuilder
import java.util.Objects
import javax.inject.Provider
import layout.SelectEpisodeBinding
import app.injection2.EpisodePlayerViewModel
import app.injection2.StoryNavigatorViewModel
import res.DrawableResources
import settings.SettingsPresenter
import startover.StartOverClearAction
import startup.StartupViewModel
import app.story.page.StoryViewModel
import tabs.TabLayoutWrapper
import tabsync.TabSync
import tasks.TabSelectionRunnable
import tracking.Analytics
import ui.SlideBottomUpdateListener
import app.di.factory.LoadEpisodeUseCase
import viewmodel.ViewModelFactory
import views.ViewLookup
import androidx.lifecycle.j

class FentaRioPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs), TabLayout.OnTabSelectedListener {

    val binding: SelectEpisodeBinding
    /**
     * Set through setBlurredView. Its height is how far hidePanel slides the panel, and while it
     * is null the slide distance is 0.
     */
    private var blurredView: View? = null
    /**
     * Sent as story_id with every tracked event, and it stays empty until a caller assigns it.
     */
    var storyId: String = ""

    lateinit var analytics: Analytics
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Read by every click and tab handler, so using the panel before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StoryEpisodesViewModel
    lateinit var controller: FentaRioController
    /**
     * Needed only when the start-over dialog is shown.
     */
    lateinit var fragment: StoryDetailsFragment

    init {
        LayoutInflater.from(context).inflate(R.layout.v_select_episode, this)
        val blurringView = ViewLookup.findChildViewById<BlurringView>(this, R.id.blurringView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.blurringView))
        val closeButtonView = ViewLookup.findChildViewById<ImageView>(this, R.id.closeButtonView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.closeButtonView))
        val recyclerView = ViewLookup.findChildViewById<EpoxyRecyclerView>(this, R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.recyclerView))
        val tabLayout = ViewLookup.findChildViewById<TabLayout>(this, R.id.tabLayout)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tabLayout))
        binding = SelectEpisodeBinding(this, blurringView, closeButtonView, recyclerView, tabLayout)
        // A clickable view consumes touches, so taps on the panel's empty areas do not fall
        // through to the views beneath it.
        isClickable = true
        isFocusable = true

        // The context must implement ComponentHostProvider and supply an ActivityComponentBuilder,
        // otherwise these casts throw ClassCastException.
        val componentBuilder = (context as ComponentHostProvider)
            .componentProvider()
            .get() as ActivityComponentBuilder

        controller = FentaRioController()
        // Maps 14 view-model classes to their providers from the activity component. The 17 is
        // only a sizing hint, and Guava's build() throws if a class is put twice.
        viewModelFactory = ViewModelFactory(
            ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<*>>(17)
                .put(StartupViewModel::class.java, componentBuilder.activityComponent.startupViewModelProvider)
                .put(FeedViewModel::class.java, componentBuilder.activityComponent.feedViewModelProvider)
                .put(SettingsPresenter::class.java, componentBuilder.activityComponent.settingsPresenterProvider)
                .put(ReadingListViewModel::class.java, componentBuilder.activityComponent.readingListViewModelProvider)
                .put(StoryGroupViewModel::class.java, componentBuilder.activityComponent.storyGroupViewModelProvider)
                .put(EpisodePlayerViewModel::class.java, componentBuilder.activityComponent.episodePlayerViewModelProvider)
                .put(StoryNavigatorViewModel::class.java, componentBuilder.activityComponent.storyNavigatorViewModelProvider)
                .put(StoryViewModel::class.java, componentBuilder.activityComponent.storyViewModelProvider)
                .put(ChatRoomViewModel::class.java, componentBuilder.activityComponent.chatRoomViewModelProvider)
                .put(StoryDetailsViewModel::class.java, componentBuilder.activityComponent.storyDetailsViewModelProvider)
                .put(StoryEpisodesViewModel::class.java, componentBuilder.activityComponent.storyEpisodesViewModelProvider)
                .put(StoryPresenter::class.java, componentBuilder.activityComponent.storyPresenterProvider)
                .put(SubscriptionViewModel::class.java, componentBuilder.activityComponent.subscriptionViewModelProvider)
                .put(FatalityViewModel::class.java, componentBuilder.activityComponent.fatalityViewModelProvider)
                .build()
        )
        // Construction fails with this message if the component returns no analytics instance.
        analytics = Objects.requireNonNull(
            componentBuilder.appComponent.appInjector.analytics(),
            "Cannot return null from a non-@Nullable component method"
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        (binding.blurringView as BlurringView).setOverlayColor(DrawableResources.getColor(context, R.color.colorBlur))
        (binding.blurringView as BlurringView).setBlurRadius(resources.getInteger(R.integer.blurRadius))

        val recyclerView = binding.recyclerView as EpoxyRecyclerView
        recyclerView.setAdapter(controller.adapter)
        // The third argument turns on reverse layout, so the adapter's first item sits at the
        // bottom and the list fills upward.
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, true))
        CoroutineExtensions.applyListStyle(recyclerView, 0)

        TabSync(TabLayoutWrapper(binding.tabLayout as TabLayout))

        (binding.closeButtonView as ImageView).setOnClickListener(ClickAction(this, 16))

        // The flag is true for a download click and false for a retry, and it changes only which
        // event is tracked. A locked episode skips both tracking and downloading. Otherwise the
        // stored model is switched from error to progress before the download starts, so the list
        // shows progress at once. The subscription joins viewModel.disposables, and both handlers
        // get the season captured at click time.
        controller.downloadClickListener = { episodeId, downloadClick ->
                if (viewModel.isEpisodeLocked(episodeId)) {
                    viewModel.openEvent.j(null)
                } else {
                    if (downloadClick) {
                        viewModel.trackEpisodeEvent(AnalyticsEvent.EpisodesMenuDownloadClicked, episodeId)
                    } else {
                        viewModel.trackEpisodeEvent(AnalyticsEvent.EpisodesMenuRetryStoryClicked, episodeId)
                    }
                    // Read once, so the flag change and both result handlers address the same
                    // season even if the user switches tabs while the download runs.
                    val seasonId = viewModel.selectedSeasonId
                    // If the season or episode is not found, no flags change and no refresh
                    // happens, but the download below still starts.
                    viewModel.episodesBySeasonId[seasonId]?.get(episodeId)?.let {
                        it.showDownloadError = false
                        it.showDownloadProgress = true
                        viewModel.updateEpisodes()
                    }
                    CoroutineExtensions.addToDisposables(viewModel.disposables, viewModel.downloadEpisodeUseCase.execute(LoadEpisodeUseCase.LoadEpisodeParams(episodeId, viewModel.imageScaleResolver.scale()),
                        EpisodeDownloadStatusHandler(viewModel, seasonId, episodeId),
                        EpisodeDownloadErrorHandler(viewModel, seasonId, episodeId)))
                }
            }

        // The panel hides in every case, locked or not. Only unlocked episodes are tracked, lose
        // their justDownloaded mark and are passed to onEpisodeSelected.
        controller.onEpisodeClickListener = { episodeId ->
                hidePanel()
                if (viewModel.isEpisodeLocked(episodeId)) {
                    viewModel.openEvent.j(null)
                } else {
                    viewModel.trackEpisodeEvent(AnalyticsEvent.EpisodesMenuStartClicked, episodeId)
                    val seasonId = viewModel.selectedSeasonId
                    viewModel.episodesBySeasonId[seasonId]?.get(episodeId)?.let {
                        it.justDownloaded = false
                        viewModel.updateEpisodes()
                    }
                    viewModel.onEpisodeSelected(episodeId)
                }
            }
        controller.startOverClickListener = ::showStartOverDialog
    }

    /**
     * The dialog keeps this panel and the episode id in its clear action, and the viewed event is
     * tracked before the dialog is shown.
     */
    private fun showStartOverDialog(episodeId: String) {
        val dialog = StartOverDialogFragment()
        dialog.clearAction = StartOverClearAction(this, episodeId)
        trackEvent(AnalyticsEvent.StartOverPopupViewed, episodeId)
        dialog.h0(fragment.j(), StartOverDialogFragment::class.java.simpleName)
    }

    /**
     * Only a new selection needs handling, so reselect and unselect do nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    /**
     * Works on the season selected when the tab event arrives, before the delayed runnable below
     * runs.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.d.let { position ->
            // Clear error
            if (viewModel.episodesBySeasonId[viewModel.selectedSeasonId]?.values?.fold(false) { found, model ->
                    if (model.showDownloadError) {
                        model.showDownloadError = false
                        true
                    } else {
                        found
                    }
                } == true) {
                viewModel.updateEpisodes()
            }

            // The tab's value reaches the view model only 50 ms later, through the main handler.
            viewModel.mainHandler.postDelayed(TabSelectionRunnable(viewModel, position, 1), 50)
        }
    }

    /**
     * This panel is handed to the tab layout on attach and again on detach, so the two calls stay
     * paired with the window lifetime.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (binding.tabLayout as TabLayout).a(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (binding.tabLayout as TabLayout).k(this)
    }

    /**
     * Slides the panel down by the blurred view's height over 300 ms and then sets it to GONE.
     * With a height of 1920, translationY becomes 1920f. translationY is absolute, so repeated
     * calls do not add up. If blurredView is null the panel stays in place but still becomes GONE
     * when the animation ends.
     */
    fun hidePanel() {
        animate().apply {
            translationY(blurredView?.height?.toFloat() ?: 0f)
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
            setUpdateListener(SlideBottomUpdateListener(this@FentaRioPanelView, 1))
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // animate() returns the same animator for this view each time, so the listener
                    // is removed here to keep it from firing at the end of later animations.
                    setListener(null)
                    visibility = GONE
                }
            })
            start()
        }
    }

    /**
     * Keeps the view for hidePanel's slide distance and hands it to the blurring view as the
     * content to blur.
     */
    fun setBlurredView(view: View) {
        this.blurredView = view
        (binding.blurringView as BlurringView).setBlurredView(view)
    }

    /**
     * Every event carries the same two keys: the panel's storyId, which is empty if never set, and
     * the given episode id.
     */
    fun trackEvent(event: AnalyticsEvent, episodeId: String) {
        analytics.track(
            event, mapOf(
                Pair("story_id", storyId),
                Pair("episode_id", episodeId)
            )
        )
    }

    companion object {
        /** The panel's flag value the shared view-state observer reads before it hands the panel episodes. */
        const val defaultFlag = 0
    }

}
