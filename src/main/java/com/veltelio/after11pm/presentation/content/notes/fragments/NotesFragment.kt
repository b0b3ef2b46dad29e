package com.veltelio.after11pm.presentation.content.notes.fragments

import app.chat.directions.AnimatedDrawableClickListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavDirections
import androidx.viewbinding.ViewBindings
import episode.BaseFragment
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import com.veltelio.after11pm.presentation.common.view.BubbleErrorView
import com.veltelio.after11pm.presentation.content.notes.NotesContainerView
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar
import com.google.android.material.appbar.AppBarLayout
import app.analytics.ProfileViews
import app.notes.nav.ActionNotesFragmentSelf
import app.notes.nav.ActionNotesFragmentSelfPopUp
import app.notes.nav.ActionNotesFragmentToChatFragment
import app.notes.nav.ActionNotesFragmentToChatFragmentPopUp
import app.notes.nav.ActionNotesFragmentToSequenceFragment
import app.notes.nav.ActionNotesFragmentToSequenceFragmentPopUp
import app.notes.nav.ClickThrottle
import app.notes.nav.NotesActionClickListener
import app.notes.nav.NotesFragmentArgs
import app.notes.nav.NotesNavClickListener
import app.notes.nav.NotesStateObserver
import app.notes.nav.NotesVisibilityObserver
import app.story.page.NotesPage
import app.story.page.StoryViewModel
import app.ui.binding.SettingsBinding
import viewmodel.ViewModelFactory
import app.notes.NotesDownloadState

class NotesFragment(
    private val viewModelFactory: ViewModelFactory
) : BaseFragment() {

    lateinit var notesDownloadState: NotesDownloadState
    /**
     * Set only in onCreateView and cleared in onDestroyView; every binding!! outside that window
     * throws.
     */
    @JvmField
    var binding: SettingsBinding? = null
    override lateinit var viewModel: StoryViewModel
    @JvmField
    var progressTracker: ProfileViews? = null
    /**
     * Resolved on the first read of notesArgs; throws if the fragment was created without
     * arguments.
     */
    private val argsLazy = NavArgsLazy(NotesFragmentArgs::class) {
        arguments
            ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val notesArgs: NotesFragmentArgs
        get() = argsLazy.value

    /**
     * Bound to the main looper so its callbacks can touch views; all of them are cleared on view
     * destruction and on every hint reschedule.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    var textRange: NotesPage = NotesPage()
    @JvmField
    val navigator: ClickThrottle = ClickThrottle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate with this fragment as owner, so one instance outlives view
        // recreation and configuration changes.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(StoryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned view is attached by the fragment machinery.
        val view = inflater.inflate(R.layout.f_notes, container, false)
        // Each required child is looked up in turn; the first missing one is reported
        var id = R.id.appbarLayout
        val appbarLayout = ViewBindings.findChildViewById<View>(view, R.id.appbarLayout) as AppBarLayout?
        if (appbarLayout != null) {
            id = R.id.bottomTouchZone
            val bottomTouchZone = ViewBindings.findChildViewById<View>(view, R.id.bottomTouchZone) as View?
            if (bottomTouchZone != null) {
                id = R.id.bottomTouchZoneGuideline
                // The guidelines are only checked for presence; they are not stored in the
                // binding.
                if ((ViewBindings.findChildViewById<View>(view, R.id.bottomTouchZoneGuideline) as Guideline?) != null) {
                    id = R.id.buttonView
                    val buttonView = ViewBindings.findChildViewById<View>(view, R.id.buttonView) as TextView?
                    if (buttonView != null) {
                        id = R.id.closeButton
                        val closeButton = ViewBindings.findChildViewById<View>(view, R.id.closeButton) as ImageView?
                        if (closeButton != null) {
                            id = R.id.continueHintButton
                            val continueHintButton = ViewBindings.findChildViewById<View>(view, R.id.continueHintButton) as TextView?
                            if (continueHintButton != null) {
                                id = R.id.errorPopupView
                                val errorPopupView = ViewBindings.findChildViewById<View>(view, R.id.errorPopupView) as BubbleErrorView?
                                if (errorPopupView != null) {
                                    id = R.id.notesBackgroundView
                                    val notesBackgroundView =
                                        ViewBindings.findChildViewById<View>(view, R.id.notesBackgroundView) as ImageView?
                                    if (notesBackgroundView != null) {
                                        id = R.id.notesContainer
                                        val notesContainer =
                                            ViewBindings.findChildViewById<View>(view, R.id.notesContainer) as NotesContainerView?
                                        if (notesContainer != null) {
                                            id = R.id.progressBarView
                                            val progressBarView =
                                                ViewBindings.findChildViewById<View>(view, R.id.progressBarView) as SmoothProgressBar?
                                            if (progressBarView != null) {
                                                id = R.id.rootContainer
                                                val rootContainer =
                                                    ViewBindings.findChildViewById<View>(view, R.id.rootContainer) as CoordinatorLayout?
                                                if (rootContainer != null) {
                                                    id = R.id.toolbar
                                                    val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
                                                    if (toolbar != null) {
                                                        id = R.id.topTouchZone
                                                        val topTouchZone = ViewBindings.findChildViewById<View>(view, R.id.topTouchZone) as View?
                                                        if (topTouchZone != null) {
                                                            id = R.id.topTouchZoneGuideline
                                                            if ((ViewBindings.findChildViewById<View>(view, R.id.topTouchZoneGuideline)
                                                                        as Guideline?) != null
                                                            ) {
                                                                // The layout's root must be a FrameLayout, otherwise
                                                                // this cast throws ClassCastException.
                                                                val root = view as FrameLayout
                                                                binding = SettingsBinding(
                                                                    root, appbarLayout, bottomTouchZone,
                                                                    buttonView, closeButton, continueHintButton,
                                                                    errorPopupView, notesBackgroundView,
                                                                    notesContainer, progressBarView,
                                                                    rootContainer, toolbar, topTouchZone
                                                                )
                                                                return root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first child that was missing, because each lookup updates it beforehand.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The pending request and delayed callbacks are cancelled before binding is nulled, so a late
     * callback cannot reach binding!! on a destroyed view.
     */
    override fun onDestroyView() {
        viewModel.cancelPendingRequest(notesArgs.episodeItemId)
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is non-null here because onCreateView returns only after assigning it.
        binding!!.toolbar.apply {
            title = notesArgs.storyTitle
            setNavigationOnClickListener(NotesNavClickListener(this@NotesFragment, 0))
        }
        binding!!.pageView.setOnClickListener(NotesActionClickListener(this, 0))
        binding!!.dividerView.setOnClickListener(
            AnimatedDrawableClickListener(
                this,
                view,
                1
            )
        )
        binding!!.collapsingToolbar.setOnClickListener(NotesActionClickListener(this, 1))
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding!!.appBar.updatePadding(top = systemBars.top)
            insets
        }
        // Starts observing and loads the episode once the view is about to be drawn
        OneShotPreDrawListener.add(view, Runnable {
            progressTracker = ProfileViews(binding!!.notesContainer)
            // Observers are registered before openEpisode so the results of opening the episode
            // reach them.
            observeViewModel()
            viewModel.openEpisode(notesArgs.episodeId, notesArgs.episodeItemId)
        })
    }

    override val fragmentId: Int
        get() = R.id.notesFragment

    /**
     * popUp picks the PopUp variant of the direction; episodeId always comes from this fragment's
     * own arguments.
     */
    override fun navigateToChat(popUp: Boolean, episodeItemId: String, roomType: ChatRoomType) {
        val direction: NavDirections = when (popUp) {
            true -> ActionNotesFragmentToChatFragmentPopUp(
                episodeItemId,
                roomType,
                notesArgs.episodeId
            )
            false -> ActionNotesFragmentToChatFragment(
                episodeItemId,
                roomType,
                notesArgs.episodeId
            )
        }
        navigate(direction)
    }

    /**
     * Navigates from notes to another notes destination, carrying the new item and title.
     */
    override fun navigateToStory(popUp: Boolean, episodeItemId: String, storyTitle: String) {
        val direction: NavDirections = when (popUp) {
            true -> ActionNotesFragmentSelfPopUp(notesArgs.episodeId, episodeItemId, storyTitle)
            false -> ActionNotesFragmentSelf(notesArgs.episodeId, episodeItemId, storyTitle)
        }
        navigate(direction)
    }

    override fun navigateToSequence(popUp: Boolean, episodeItemId: String) {
        val direction: NavDirections = when (popUp) {
            true -> ActionNotesFragmentToSequenceFragmentPopUp(notesArgs.episodeId, episodeItemId)
            false -> ActionNotesFragmentToSequenceFragment(notesArgs.episodeId, episodeItemId)
        }
        navigate(direction)
    }

    /**
     * Observers use viewLifecycleOwner, so they are dropped at onDestroyView and a recreated view
     * registers a fresh set without duplicates.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.storyLiveData.observe(viewLifecycleOwner, NotesVisibilityObserver(this, 0))
        viewModel.navEvents.observe(viewLifecycleOwner, NotesStateObserver(this, 0))
        viewModel.pageLiveData.observe(viewLifecycleOwner, NotesVisibilityObserver(this, 1))
        viewModel.viewStateEvent.observe(viewLifecycleOwner, NotesStateObserver(this, 1))
        viewModel.completedState.observe(viewLifecycleOwner, NotesVisibilityObserver(this, 2))
        viewModel.shareEvent.observe(viewLifecycleOwner, NotesStateObserver(this, 2))
    }

    /**
     * Every call hides the hint and restarts the 5000 ms timer, so repeated calls delay it
     * further. No hint is scheduled while buttonView is visible.
     */
    fun scheduleContinueHint() {
        binding!!.summaryView.visibility = View.GONE
        // This clears every pending callback on mainHandler, not only an earlier hint.
        mainHandler.removeCallbacksAndMessages(null)
        if (binding!!.titleView.visibility == View.VISIBLE) {
            return
        }
        mainHandler.postDelayed(
            { binding!!.summaryView.visibility = View.VISIBLE },
            5000L
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
