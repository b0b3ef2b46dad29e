/*
 * Fragment that shows an episode's notes. It builds FNotesBinding by hand from f_notes and wires
 * the touch zones and buttons. In a deferred Runnable it then creates the pagination objects,
 * subscribes to StoryViewModel and asks it to open the episode named by the navigation arguments.
 * Updates arrive through six observers tied to the view lifecycle. Navigation to chat, to sequence
 * or to another notes screen uses directions that carry this screen's episodeId. binding and
 * mainHandler share a lifetime rule: pending hint callbacks are removed before binding is cleared
 * in onDestroyView.
 */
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
import androidx.lifecycle.ViewModelProvider
import c6.BaseFragment
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import com.veltelio.after11pm.presentation.common.view.BubbleErrorView
import com.veltelio.after11pm.presentation.content.notes.NotesContainerView
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar
import com.google.android.material.appbar.AppBarLayout
import episode.EpisodeViewModel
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
import app.notes.pagination.NotesPaginationHelper
import f1.g_2
import f1.v_2
import app.story.page.NotesPage
import app.story.page.StoryViewModel
import app.ui.binding.FNotesBinding
import n9.h_2
import app.animation.a0_2
import app.animation.t_2
import app.callbacks.ApplyInsetsListener
import v7.ViewModelFactory
import w5.NotesDownloadState

class NotesFragment(
    private val viewModelFactory: ViewModelFactory
) : BaseFragment() {

    lateinit var notesDownloadState: NotesDownloadState
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below, including the
     * delayed hint Runnable, depends on that window.
     */
    @JvmField var binding: FNotesBinding? = null
    /**
     * Assigned in onCreate, so any use before onCreate throws.
     */
    override lateinit var viewModel: StoryViewModel
    /**
     * Wraps notesContainer and stays null until the deferred Runnable in onViewCreated runs.
     */
    private var progressTracker: ProfileViews? = null
    /**
     * What the notes pagination reads, made from progressTracker once the view is about to be drawn.
     */
    @JvmField
    var paginationHelper: NotesPaginationHelper? = null
    /**
     * The lambda throws IllegalStateException when the fragment has no arguments bundle; notesArgs
     * reads through argsLazy.value.
     */
    private val argsLazy = g_2(NotesFragmentArgs::class) {
        arguments
            ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val notesArgs: NotesFragmentArgs
        get() = argsLazy.value

    /**
     * Bound to the main looper, so the hint Runnable changes views on the UI thread; onDestroyView
     * and scheduleContinueHint both clear every message it holds.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var textRange: NotesPage = NotesPage(0, 63)
    /**
     * The page shown now (textRange), as the page display and the page actions read and set it.
     */
    var currentPage: NotesPage
        get() = textRange
        set(value) {
            textRange = value
        }
    @JvmField val navigator: ClickThrottle = ClickThrottle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment and built through viewModelFactory, so the same StoryViewModel
        // is returned across configuration changes while the fragment lives.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(StoryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_notes, container, false)
        // Each required child is looked up in turn; the first missing one is reported
        var id = R.id.appbarLayout
        val appbarLayout = h_2.b(view, R.id.appbarLayout) as AppBarLayout?
        if (appbarLayout != null) {
            id = R.id.bottomTouchZone
            val bottomTouchZone = h_2.b(view, R.id.bottomTouchZone) as View?
            if (bottomTouchZone != null) {
                id = R.id.bottomTouchZoneGuideline
                if ((h_2.b(view, R.id.bottomTouchZoneGuideline) as Guideline?) != null) {
                    id = R.id.buttonView
                    val buttonView = h_2.b(view, R.id.buttonView) as TextView?
                    if (buttonView != null) {
                        id = R.id.closeButton
                        val closeButton = h_2.b(view, R.id.closeButton) as ImageView?
                        if (closeButton != null) {
                            id = R.id.continueHintButton
                            val continueHintButton = h_2.b(view, R.id.continueHintButton) as TextView?
                            if (continueHintButton != null) {
                                id = R.id.errorPopupView
                                val errorPopupView = h_2.b(view, R.id.errorPopupView) as BubbleErrorView?
                                if (errorPopupView != null) {
                                    id = R.id.notesBackgroundView
                                    val notesBackgroundView =
                                        h_2.b(view, R.id.notesBackgroundView) as ImageView?
                                    if (notesBackgroundView != null) {
                                        id = R.id.notesContainer
                                        val notesContainer =
                                            h_2.b(view, R.id.notesContainer) as NotesContainerView?
                                        if (notesContainer != null) {
                                            id = R.id.progressBarView
                                            val progressBarView =
                                                h_2.b(view, R.id.progressBarView) as SmoothProgressBar?
                                            if (progressBarView != null) {
                                                id = R.id.rootContainer
                                                val rootContainer =
                                                    h_2.b(view, R.id.rootContainer) as CoordinatorLayout?
                                                if (rootContainer != null) {
                                                    id = R.id.toolbar
                                                    val toolbar = h_2.b(view, R.id.toolbar) as Toolbar?
                                                    if (toolbar != null) {
                                                        id = R.id.topTouchZone
                                                        val topTouchZone = h_2.b(view, R.id.topTouchZone) as View?
                                                        if (topTouchZone != null) {
                                                            id = R.id.topTouchZoneGuideline
                                                            if ((h_2.b(view, R.id.topTouchZoneGuideline)
                                                                        as Guideline?) != null
                                                            ) {
                                                                // The layout's root must be a FrameLayout or this
                                                                // cast throws; both Guidelines are only checked for
                                                                // presence and are not kept in the binding.
                                                                val root = view as FrameLayout
                                                                binding = FNotesBinding(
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
        // id still holds the last ID tried. For example, a missing closeButton leaves id =
        // R.id.closeButton, so the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Cancels the request for this item and drops pending hint callbacks before binding is
        // cleared, so a delayed Runnable cannot hit binding!! on null.
        viewModel.cancelPendingRequest(notesArgs.episodeItemId)
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar title comes from storyTitle in the arguments; closeButton and topTouchZone
        // get the same listener class, told apart only by the number 0 or 1.
        binding!!.toolbar.apply {
            title = notesArgs.storyTitle
            setNavigationOnClickListener(NotesNavClickListener(this@NotesFragment, 0))
        }
        binding!!.closeButton.setOnClickListener(NotesActionClickListener(this, 0))
        binding!!.bottomTouchZone.setOnClickListener(
            AnimatedDrawableClickListener(
                this,
                view,
                1
            )
        )
        binding!!.topTouchZone.setOnClickListener(NotesActionClickListener(this, 1))
        a0_2.i_2.u(view, ApplyInsetsListener(this, 12))
        // Starts observing and loads the episode once the view is about to be drawn
        t_2.a(view, Runnable {
            // progressTracker must be set first because paginationHelper takes it with !!;
            // observers are registered before openEpisode so they are already attached when
            // loading begins.
            progressTracker = ProfileViews(binding!!.notesContainer)
            paginationHelper = NotesPaginationHelper(progressTracker!!)
            observeViewModel()
            viewModel.openEpisode(notesArgs.episodeId, notesArgs.episodeItemId)
        })
    }

    override val navigationId: Int
        get() = R.id.notesFragment

    /**
     * popUp picks the PopUp variant. Both variants take episodeItemId and roomType first and this
     * screen's episodeId last, unlike the other two open methods, where episodeId comes first.
     */
    override fun openEpisodeChat(popUp: Boolean, episodeItemId: String, roomType: ChatRoomType) {
        val direction: v_2 = when (popUp) {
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
     * Keeps the current episodeId from notesArgs and passes the new episodeItemId and storyTitle;
     * popUp true selects ActionNotesFragmentSelfPopUp.
     */
    override fun openStoryEpisode(popUp: Boolean, episodeItemId: String, storyTitle: String) {
        val direction: v_2 = when (popUp) {
            true -> ActionNotesFragmentSelfPopUp(notesArgs.episodeId, episodeItemId, storyTitle)
            false -> ActionNotesFragmentSelf(notesArgs.episodeId, episodeItemId, storyTitle)
        }
        navigate(direction)
    }

    /**
     * Sequence directions take episodeId and then episodeItemId; popUp true picks
     * ActionNotesFragmentToSequenceFragmentPopUp.
     */
    override fun openEpisodeItem(popUp: Boolean, episodeItemId: String) {
        val direction: v_2 = when (popUp) {
            true -> ActionNotesFragmentToSequenceFragmentPopUp(notesArgs.episodeId, episodeItemId)
            false -> ActionNotesFragmentToSequenceFragment(notesArgs.episodeId, episodeItemId)
        }
        navigate(direction)
    }


    /**
     * Each stream is observed with viewLifecycleOwner, so its observer detaches when the view is
     * destroyed and a recreated view registers fresh ones through the deferred Runnable.
     * NotesVisibilityObserver and NotesStateObserver each serve three streams, told apart by the
     * index 0, 1 or 2.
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
     * Hides the hint and restarts its 5000 ms timer, unless buttonView is visible, in which case
     * no timer is set. If it is called at 0 s and again at 3 s while buttonView stays hidden, the
     * hint appears at 8 s. removeCallbacksAndMessages(null) clears every message on mainHandler,
     * not only the hint.
     */
    fun scheduleContinueHint() {
        binding!!.continueHintButton.visibility = View.GONE
        mainHandler.removeCallbacksAndMessages(null)
        if (binding!!.buttonView.visibility == View.VISIBLE) {
            return
        }
        mainHandler.postDelayed(
            { binding!!.continueHintButton.visibility = View.VISIBLE },
            5000L
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
