/*
 * Shows the details screen for one story. onCreate copies the navigation arguments and fixed flags
 * into a StoryDetailsViewModel, starts a one-shot load, and adds an ongoing update subscription
 * only once per view model. onCreateView builds a StoryDetailsBinding by hand and checks every
 * required child, including some it then discards. onViewCreated connects many LiveData streams
 * and listeners, and sets up the episode selection panel with its own StoryEpisodesViewModel and
 * seasons subscription. The binding exists only between onCreateView and onDestroyView. Meanwhile,
 * back presses close a visible panel first, and a downward fling navigates up.
 */
package com.veltelio.after11pm.presentation.story.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.ui.BaseNavFragment
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.common.view.BubbleErrorView
import com.veltelio.after11pm.presentation.story.view.FentaRioButton
import com.veltelio.after11pm.presentation.story.view.FentaRioPanelView
import com.veltelio.after11pm.presentation.story.view.ReviewsButton
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar
import databinding.StoryDetailsBinding
import app.ui.observers.ViewStateObserver
import rxutils.addAll
import app.story.listeners.StoryDetailsActionClickListener
import storyui.StoryDetailsEventObserver
import app.story.listeners.StoryDetailsFragmentArgs
import app.story.listeners.StoryDetailsObserver
import app.story.listeners.StoryDetailsReadClickListener
import storyview.EpisodeSelectionPanelObserver
import app.story3.LoadStoryErrorHandler
import app.story3.SeasonsUpdateHandler
import app.story3.StoryDetailsViewModel
import app.story3.StoryEpisodesViewModel
import app.story3.StoryErrorHandler
import app.story3.StoryLoadFailedReference
import app.story3.StoryLoadedReference
import app.story3.StoryUpdateHandler
import app.chat.directions.TouchListener
import app.di.factory.LoadStoryDetailsUseCase
import app.di.factory.LoadStoryScaleUseCase
import viewmodel.ViewModelFactory
import kotlin.math.abs

/**
 * The factory arrives through the constructor, so the fragment has to be created by a fragment
 * factory that supplies it; the default no-argument instantiation cannot create it.
 */
class StoryDetailsFragment(
    private val viewModelFactory: ViewModelFactory,
) : BaseNavFragment(true) {

    /**
     * Assigned in onCreate and used from then on by the load, the subscriptions, the observers and
     * onPause.
     */
    lateinit var viewModel: StoryDetailsViewModel
    /**
     * Non-null only from a successful onCreateView until onDestroyView clears it; every use in
     * this class goes through !!.
     */
    @JvmField
    var binding: StoryDetailsBinding? = null

    private val navArgs by navArgs<StoryDetailsFragmentArgs>()
    /**
     * Long press is disabled, so holding a finger still never triggers onLongPress, and only the
     * FlingListener's down and fling handling take effect.
     */
    @JvmField
    val gestureDetector: GestureDetector =
        GestureDetector(context, FlingListener()).apply { setIsLongpressEnabled(false) }

    override val currentDestinationId: Int = R.id.storyDetailsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[StoryDetailsViewModel::class.java]

        val storyId = navArgs.storyId
        // The episode action and the optional episode id come from the arguments on every
        // onCreate, which overwrites whatever the shared view model held before.
        viewModel.action = navArgs.episodeAction
        viewModel.isAutoPlayEnabled = true
        viewModel.isRetryPending = true
        // A missing episode id is stored as an empty string rather than null.
        viewModel.currentEpisodeId = navArgs.episodeId.orEmpty()

        // Runs on every onCreate, including after recreation, unlike the guarded update
        // subscription below.
        viewModel.disposables addAll viewModel.fetchStoryDetailsUseCase.execute(
            LoadStoryScaleUseCase.LoadStoryScaleParams(
                storyId,
                viewModel.imageScaleResolver.resolveScale()
            ), StoryLoadedReference(
                viewModel
            ), StoryLoadFailedReference(viewModel)
        )

        // The view model can outlive the fragment, so a recreated fragment sees isObserving
        // already true and does not add a second update subscription to the same container.
        if (viewModel.isObserving.not()) {
            viewModel.isObserving = true
            viewModel.disposables addAll viewModel.subscribeStoryUpdatesUseCase.subscribe(
                LoadStoryDetailsUseCase.LoadStoryDetailsParams(
                    storyId
                ), StoryUpdateHandler(
                    viewModel
                ), StoryErrorHandler(viewModel)
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val createdView = inflater.inflate(R.layout.f_story_details, container, false)
        // Every required child is looked up in turn; the first missing one is reported by its id.
        var missingId = R.id.buttonsBarrier
        missing@ do {
            missingId = R.id.buttonsBarrier
            // Six children (the two barriers, contentContainer, both guidelines and reviewsButton)
            // are only checked for presence and then dropped; the binding keeps thirteen views.
            ViewBindings.findChildViewById<Barrier>(createdView, missingId) ?: break@missing
            missingId = R.id.closeStoryView
            val closeStoryView = ViewBindings.findChildViewById<ImageView>(createdView, missingId) ?: break@missing
            // Any other root type fails with ClassCastException rather than the missing-view
            // message.
            val rootLayout = createdView as CoordinatorLayout
            missingId = R.id.contentContainer
            ViewBindings.findChildViewById<ConstraintLayout>(createdView, missingId) ?: break@missing
            missingId = R.id.coverImageView
            val coverImageView = ViewBindings.findChildViewById<ImageView>(createdView, missingId) ?: break@missing
            missingId = R.id.descriptionView
            val descriptionView = ViewBindings.findChildViewById<TextView>(createdView, missingId) ?: break@missing
            missingId = R.id.fentaRioButton
            val fentaRioButton =
                ViewBindings.findChildViewById<FentaRioButton>(createdView, missingId) ?: break@missing
            missingId = R.id.errorPopupView
            val errorPopupView =
                ViewBindings.findChildViewById<BubbleErrorView>(createdView, missingId) ?: break@missing
            missingId = R.id.genresView
            val genresView = ViewBindings.findChildViewById<TextView>(createdView, missingId) ?: break@missing
            missingId = R.id.leftGuideline
            ViewBindings.findChildViewById<Guideline>(createdView, missingId) ?: break@missing
            missingId = R.id.primaryButton
            val primaryButton = ViewBindings.findChildViewById<TextView>(createdView, missingId) ?: break@missing
            missingId = R.id.progressBarView
            val progressBarView =
                ViewBindings.findChildViewById<SmoothProgressBar>(createdView, missingId) ?: break@missing
            missingId = R.id.reviewsButton
            ViewBindings.findChildViewById<ReviewsButton>(createdView, missingId) ?: break@missing
            missingId = R.id.rightGuideline
            ViewBindings.findChildViewById<Guideline>(createdView, missingId) ?: break@missing
            missingId = R.id.secondaryButton
            val secondaryButton = ViewBindings.findChildViewById<TextView>(createdView, missingId) ?: break@missing
            missingId = R.id.selectEpisodePanelView
            val selectEpisodePanelView =
                ViewBindings.findChildViewById<FentaRioPanelView>(createdView, missingId) ?: break@missing
            missingId = R.id.storyDetailsView
            val storyDetailsView = ViewBindings.findChildViewById<FrameLayout>(createdView, missingId) ?: break@missing
            missingId = R.id.titleBarrier
            ViewBindings.findChildViewById<Barrier>(createdView, missingId) ?: break@missing
            missingId = R.id.titleView
            val titleView = ViewBindings.findChildViewById<TextView>(createdView, missingId) ?: break@missing
            val newBinding = StoryDetailsBinding(
                rootLayout, closeStoryView, coverImageView, descriptionView, fentaRioButton,
                errorPopupView, genresView, primaryButton, progressBarView, secondaryButton,
                selectEpisodePanelView, storyDetailsView, titleView
            )
            binding = newBinding
            return newBinding.root
        } while (false)
        // If, say, only titleView is absent, every earlier lookup succeeds, the break leaves
        // missingId at R.id.titleView, and the message carries its full resource name.
        val resourceName = createdView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView, so any binding!! use that runs without a view, such
        // as a back press, throws.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Called on every pause, not only when the user leaves the screen.
        viewModel.updateUser()
    }

    /**
     * Lint is suppressed because the root view gets a raw touch listener below without a
     * performClick path.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.titleText.observe(viewLifecycleOwner, StoryDetailsObserver(this, 0))
        viewModel.restartEvent.observe(
            viewLifecycleOwner, StoryDetailsEventObserver(this, 2)
        )
        viewModel.errorEvent.observe(viewLifecycleOwner, StoryDetailsObserver(this, 3))
        viewModel.chatRoomEvent.observe(
            viewLifecycleOwner, StoryDetailsEventObserver(this, 3)
        )
        viewModel.purchaseEvent.observe(viewLifecycleOwner, StoryDetailsObserver(this, 4))
        viewModel.unlockEvent.observe(viewLifecycleOwner, StoryDetailsEventObserver(this, 4))
        viewModel.refreshEvent.observe(viewLifecycleOwner, StoryDetailsObserver(this, 5))
        viewModel.badgeText.observe(viewLifecycleOwner, StoryDetailsEventObserver(this, 5))
        viewModel.buttonText.observe(viewLifecycleOwner, StoryDetailsObserver(this, 6))
        viewModel.subtitleText.observe(viewLifecycleOwner, StoryDetailsEventObserver(this, 6))
        viewModel.progressLiveData.observe(viewLifecycleOwner, StoryDetailsEventObserver(this, 0))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, StoryDetailsObserver(this, 1))
        viewModel.progressEvent.observe(viewLifecycleOwner, StoryDetailsEventObserver(this, 1))
        viewModel.buttonStateLiveData.observe(viewLifecycleOwner, StoryDetailsObserver(this, 2))
        // Touch events on the whole root view go to TouchListener, which is built with this
        // fragment and a fixed argument.
        view.setOnTouchListener(TouchListener(this, 2))
        binding!!.closeStoryView.setOnClickListener(StoryDetailsActionClickListener(this, 0))
        binding!!.fentaRioButton.setOnClickListener(StoryDetailsReadClickListener(this, 0))

        val storyId = navArgs.storyId
        // Inside this apply, unqualified viewModel and storyId refer to the panel's own
        // properties, so this@StoryDetailsFragment is needed to reach the fragment.
        binding!!.selectEpisodePanelView.apply {
            this.storyId = storyId
            fragment = this@StoryDetailsFragment
            // A separate StoryEpisodesViewModel from the same factory and owner; it is reused
            // across view recreations while the fragment's store lives.
            viewModel = ViewModelProvider(this@StoryDetailsFragment, viewModelFactory)[StoryEpisodesViewModel::class.java]
            viewModel.apply {
                this.storyId = storyId
                // A new seasons subscription is made only when none exists or the old one is
                // disposed, so recreating the view keeps a live subscription. It is held in the
                // view model's own disposable field, not in a container.
                if (disposable == null || disposable!!.isDisposed) {
                    disposable = subscribeStoryUpdatesUseCase.subscribe(
                        LoadStoryDetailsUseCase.LoadStoryDetailsParams(
                            storyId
                        ),
                        SeasonsUpdateHandler(this),
                        LoadStoryErrorHandler(this)
                    )
                }
            }
            // The panel-side observers receive the panel, while the story-details observers below
            // get the fragment explicitly.
            viewModel.seasonsLiveData.observe(
                viewLifecycleOwner,
                EpisodeSelectionPanelObserver(this, 0)
            )
            viewModel.episodesLiveData.observe(
                viewLifecycleOwner,
                ViewStateObserver(this, 4)
            )
            viewModel.chatRoomEvent.observe(viewLifecycleOwner, StoryDetailsEventObserver(this@StoryDetailsFragment, 7))
            viewModel.purchaseEvent.observe(viewLifecycleOwner, StoryDetailsObserver(this@StoryDetailsFragment, 7))
            viewModel.unlockEvent.observe(viewLifecycleOwner, StoryDetailsEventObserver(this@StoryDetailsFragment, 8))
            viewModel.openEvent.observe(viewLifecycleOwner, StoryDetailsObserver(this@StoryDetailsFragment, 8))
            viewModel.emptyStateEvent.observe(
                viewLifecycleOwner,
                EpisodeSelectionPanelObserver(this, 1)
            )

            // The binding is reached through the fragment qualifier and must still be set here,
            // since this runs inside onViewCreated.
            setBlurredView(this@StoryDetailsFragment.binding!!.storyDetailsView)
        }
    }

    override fun onBackPressed() {
        // When the panel is visible, the back press only hides it and is not passed on; otherwise
        // the default handling runs.
        if (binding!!.selectEpisodePanelView.visibility == View.VISIBLE) {
            binding!!.selectEpisodePanelView.hidePanel()
        } else {
            super.onBackPressed()
        }
    }

    private inner class FlingListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true for every down event marks the gesture as handled; for a touch handler
         * that reports this result, the following move and up events keep arriving, so a fling can
         * be detected.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float,
        ): Boolean {
            // A mostly downward fling closes the details screen.
            if (velocityY > 0 && velocityY > abs(velocityX)) {
                // The comparison uses the horizontal magnitude: velocityY 1200 with velocityX 300
                // navigates up, 500 with 800 does not, and 100 with -2000 does not.
                findNavController().navigateUp()
            }
            // Every fling is reported as consumed, whether or not it navigated.
            return true
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
