/*
 * Hosts one chat screen of an episode. It builds its view binding by hand, connects the chat
 * controller's callbacks to the view model, and observes the view model's streams through observer
 * objects built from this fragment and an index. It then asks the view model to load the chat item
 * named by the navigation arguments. Taps on the message list go through onNextMessage, which
 * advances playback, hides the hint button and schedules it to show again; the binding and the
 * main-thread handler are shared by these paths and are valid only between onCreateView and
 * onDestroyView.
 */
package com.veltelio.after11pm.presentation.content.chat.fragments

import app.analytics.ProfileViews
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import base.ChatBaseFragment
import chat.ChatViewModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import com.veltelio.after11pm.presentation.base.adapter.ChatEpoxyRecyclerView
import com.veltelio.after11pm.presentation.common.view.BubbleErrorView
import com.veltelio.after11pm.presentation.content.chat.adapter.controller.ChatController
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar
import com.veltelio.after11pm.presentation.tooltip.TooltipLayout
import com.google.android.material.appbar.AppBarLayout
import app.ui.binding.FragmentChatBinding
import image.loadImage
import logging.Logger
import app.chat.directions.ActionChatFragmentSelf
import app.chat.directions.ActionChatFragmentSelfPopUp
import app.chat.directions.ActionChatFragmentToNotesFragment
import app.chat.directions.ActionChatFragmentToNotesFragmentPopUp
import app.chat.directions.ChatEventObserver
import app.chat.directions.ChatFragmentActionListener
import app.chat.directions.ChatFragmentArgs
import app.chat.directions.ChatFragmentClickListener
import app.chat.directions.ChatImageObserver
import navigation.ChatStateObserver
import app.chat.directions.ChatToSequenceAction
import app.chat.directions.ChatToSequencePopUpAction
import app.chat.directions.ChatToStoryDetailsAction
import app.chat.directions.ChatVideoObserver
import app.notes.nav.ClickThrottle
import viewmodel.ViewModelFactory
import java.util.concurrent.TimeUnit

/**
 * Both dependencies come in through the constructor, so the fragment can only be rebuilt by the
 * platform if a fragment factory supplies them.
 */
class ChatFragment(
    private val viewModelFactory: ViewModelFactory,
    private val chatController: ChatController,
) : ChatBaseFragment() {

    /**
     * Holds only the delayed hint re-show; every removeCallbacksAndMessages(null) on it cancels
     * whatever re-show is pending.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Once set by the controller's onRecommendedShown callback, nothing here resets it, so
     * onNextMessage stops scheduling the hint for the rest of this instance.
     */
    private var recommendedShown = false

    override val fragmentId = R.id.chatFragment

    override lateinit var viewModel: ChatViewModel

    private val args by navArgs<ChatFragmentArgs>()

    private var _binding: FragmentChatBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so delayed
     * callbacks that read it must be cancelled before the view goes away.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated; calling profileSheet before that throws because the property is
     * still uninitialized.
     */
    private lateinit var mediaHelper: ProfileViews

    /**
     * The binding, the controller and the profile sheet as the chat's observers and listeners
     * reach them (null binding outside the view's lifetime).
     */
    fun chatBinding(): FragmentChatBinding? = _binding

    fun chatControllerForObservers(): ChatController = chatController

    fun profileSheet(): ProfileViews = mediaHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as the owner scopes the view model to it, so the same instance
        // outlives view re-creation and configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[ChatViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.f_chat, container, false)

        // Fails with the name of the first required child view that is missing
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        val animationContainerView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.animationContainerView)
            ?: missingView(R.id.animationContainerView)
        val appbarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbarLayout)
            ?: missingView(R.id.appbarLayout)
        val buttonView = ViewBindings.findChildViewById<TextView>(view, R.id.buttonView)
            ?: missingView(R.id.buttonView)
        val chatBackgroundView = ViewBindings.findChildViewById<ImageView>(view, R.id.chatBackgroundView)
            ?: missingView(R.id.chatBackgroundView)
        val chatTitle = ViewBindings.findChildViewById<TextView>(view, R.id.chatTitle)
            ?: missingView(R.id.chatTitle)
        val chatTitleIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.chatTitleIcon)
            ?: missingView(R.id.chatTitleIcon)
        val choicesContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.choicesContainer)
            ?: missingView(R.id.choicesContainer)
        val choicesPanel = ViewBindings.findChildViewById<LinearLayout>(view, R.id.choicesPanel)
            ?: missingView(R.id.choicesPanel)
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.closeButton)
            ?: missingView(R.id.closeButton)
        val errorPopupView = ViewBindings.findChildViewById<BubbleErrorView>(view, R.id.errorPopupView)
            ?: missingView(R.id.errorPopupView)
        val hintButton = ViewBindings.findChildViewById<TextView>(view, R.id.hintButton)
            ?: missingView(R.id.hintButton)
        val progressBarView = ViewBindings.findChildViewById<SmoothProgressBar>(view, R.id.progressBarView)
            ?: missingView(R.id.progressBarView)
        val recyclerView = ViewBindings.findChildViewById<ChatEpoxyRecyclerView>(view, R.id.recyclerView)
            ?: missingView(R.id.recyclerView)
        // The root container and the tooltip layout are only checked for presence; neither is
        // stored in the binding.
        ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.rootContainer)
            ?: missingView(R.id.rootContainer)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        ViewBindings.findChildViewById<TooltipLayout>(view, R.id.tooltipLayout)
            ?: missingView(R.id.tooltipLayout)

        // The layout's root must be a FrameLayout, otherwise this cast throws a
        // ClassCastException.
        val root = view as FrameLayout
        _binding = FragmentChatBinding(
            root,
            animationContainerView,
            appbarLayout,
            buttonView,
            chatBackgroundView,
            chatTitle,
            chatTitleIcon,
            choicesContainer,
            choicesPanel,
            closeButton,
            errorPopupView,
            hintButton,
            progressBarView,
            recyclerView,
            toolbar
        )
        return root
    }

    override fun onDestroyView() {
        Logger.d("StoryNavigator: ChatFragment.onDestroyView() $this")
        // Reports the close before super.onDestroyView(), while args and the view model are still
        // reachable.
        viewModel.onChatClosed(args.episodeItemId)
        // Cancels the pending hint re-show before the binding is cleared, because that runnable
        // reads binding and would throw once _binding is null.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mediaHelper = ProfileViews(view.context)

        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads only the app bar by the status and navigation bar top inset, then returns the
            // insets as received instead of consuming them.
            binding.appbarLayout.updatePadding(top = systemBars.top)
            insets
        }

        binding.closeButton.setOnClickListener(ChatFragmentActionListener(this, 0))

        with(binding.recyclerView) {
            // The visibility tracker is attached before the adapter is set, so visibility changes
            // of items are tracked from the first layout onward.
            EpoxyVisibilityTracker().attach(this)
            adapter = chatController.adapter
            // A single tap anywhere on the list advances the chat through onNextMessage.
            onSingleTapUp = this@ChatFragment::onNextMessage
        }

        // One throttle with a 1000 ms interval is created per view and shared by all message
        // clicks set up below.
        val imageControlClickThrottle = ClickThrottle(TimeUnit.SECONDS.toMillis(1))

        with(chatController) {
            imageClickListener = viewModel::onImageClicked
            // Hides the hint for good and cancels any scheduled re-show, so a hint posted by
            // onNextMessage cannot reappear over the recommendation.
            onRecommendedShown = {
                recommendedShown = true
                binding.hintButton.isVisible = false
                mainHandler.removeCallbacksAndMessages(null)
            }
            // Opening a recommended story goes to story details with a null second argument and no
            // episode action.
            reedRecommendedStoryClickListener = { storyId: String ->
                navigate(ChatToStoryDetailsAction(storyId, null, EpisodeAction.None))
            }
            onPlayAudioClicked = viewModel::onPlayAudioClicked
            onPlayVideoClicked = viewModel::onPlayVideoClicked
            onPhoneCallClicked = viewModel::onPhoneCallClicked
            onMessageAppearListener = viewModel::onMessageAppear
            // Every message click is routed through the shared throttle rather than straight to
            // the view model.
            onMessageClickListener = { message ->
                imageControlClickThrottle.execute(MessageClickAction(this@ChatFragment, message))
            }
        }

        // Called after the controller callbacks are set, so anything the base class wires up
        // already finds them in place.
        super.observeViewModel()

        // Observers
        viewModel.chatItems.observe(viewLifecycleOwner, ChatEventObserver(this, 0))
        viewModel.choices.observe(viewLifecycleOwner, ChatStateObserver(this, 0))
        viewModel.progress.observe(viewLifecycleOwner, ChatEventObserver(this, 1))
        viewModel.error.observe(viewLifecycleOwner, ChatStateObserver(this, 1))
        viewModel.imageEvent.observe(viewLifecycleOwner, ChatImageObserver(this))
        viewModel.videoEvent.observe(viewLifecycleOwner, ChatVideoObserver(this))
        viewModel.hintEvent.observe(viewLifecycleOwner, ChatEventObserver(this, 2))
        viewModel.buttonEvent.observe(viewLifecycleOwner, ChatStateObserver(this, 2))
        viewModel.loading.observe(viewLifecycleOwner, ChatEventObserver(this, 3))
        viewModel.background.observe(viewLifecycleOwner, ChatStateObserver(this, 3))
        viewModel.animationEvent.observe(viewLifecycleOwner, ChatEventObserver(this, 4))

        // The hint is visible at start; the first tap hides it and onNextMessage decides whether
        // it comes back.
        binding.hintButton.isVisible = true

        // Group chats get a fixed title and icon, direct chats the sender's name and image
        val chatRoomType = args.roomType
        // Flagged rooms get the fixed group-chat title and icon, Group rooms the sender name and
        // room image; any other room type keeps whatever title and icon the layout declares.
        if (chatRoomType is ChatRoomType.Flagged) {
            binding.chatTitle.text = getString(R.string.chat_title_group_chat)
            binding.chatTitleIcon.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_groupchat)
            )
        } else if (chatRoomType is ChatRoomType.Group) {
            binding.chatTitle.text = chatRoomType.senderName
            binding.chatTitleIcon.loadImage(chatRoomType.roomElement, -1)
        }

        binding.toolbar.run {
            // The back icon is shown only for active room types, but the click listener is set
            // either way, so it stays attached even when no icon is drawn.
            navigationIcon = if (chatRoomType.isActive) {
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_back_white)
            } else {
                null
            }
            setNavigationOnClickListener(ChatFragmentClickListener(this@ChatFragment, 0))
        }

        Logger.d("StoryNavigator: ChatFragment.onViewCreated() $this")
        // Loading starts last, after all observers are registered, so the results of this load
        // reach them.
        viewModel.loadChatItem(args.episodeId, args.episodeItemId)
    }

    override fun openChat(popUp: Boolean, episodeItemId: String, roomType: ChatRoomType) {
        // popUp only picks which directions class is used; every variant takes the episode id from
        // this fragment's own arguments.
        val directions = if (popUp) {
            ActionChatFragmentSelfPopUp(episodeItemId, roomType, args.episodeId)
        } else {
            ActionChatFragmentSelf(episodeItemId, roomType, args.episodeId)
        }
        navigate(directions)
    }

    override fun openSequence(popUp: Boolean, episodeItemId: String, storyTitle: String) {
        val directions = if (popUp) {
            ActionChatFragmentToNotesFragmentPopUp(args.episodeId, episodeItemId, storyTitle)
        } else {
            ActionChatFragmentToNotesFragment(args.episodeId, episodeItemId, storyTitle)
        }
        navigate(directions)
    }

    /**
     * Same shape as openChat and openSequence: popUp picks the directions class, and args supplies
     * the episode id.
     */
    override fun openNotes(popUp: Boolean, episodeItemId: String) {
        val directions = if (popUp) {
            ChatToSequencePopUpAction(args.episodeId, episodeItemId)
        } else {
            ChatToSequenceAction(args.episodeId, episodeItemId)
        }
        navigate(directions)
    }

    /**
     * Cancels any hint re-show already scheduled before deciding whether to schedule a new one.
     */
    private fun onNextMessage() {
        binding.hintButton.isVisible = false
        mainHandler.removeCallbacksAndMessages(null)
        if (viewModel.currentMessage != null) {
            viewModel.messageHandler.removeCallbacksAndMessages(null)
            // Playback advances only when a message is current and nothing is waiting for a choice
            // or an action; in those waiting cases the tap only clears the view model's message
            // handler.
            if (viewModel.pendingChoice == null && viewModel.pendingAction == null) {
                viewModel.episodePlayer.playNext()
            }
        }
        // Brings the hint back after a pause unless a recommendation or the button is shown
        if (!recommendedShown && !binding.buttonView.isVisible) {
            // For example, a tap at 0 s hides the hint and shows it again at 5 s; a second tap at
            // 3 s cancels that and moves the re-show to 8 s.
            mainHandler.postDelayed({ binding.hintButton.isVisible = true }, 5000)
        }
    }

    companion object {
        /**
         * Read by the chat's Java listeners where the lambdas they were made from read the
         * companion; it holds nothing else.
         */
        const val NONE = 0
    }
}

/**
 * The navigator's Group room (two people at most) is the chat with one sender: its name and avatar.
 */
private val ChatRoomType.Group.senderName: String get() = roomId

/**
 * Supplies the image source that onViewCreated loads into the title icon for Group rooms; it is
 * the room's name as stored.
 */
private val ChatRoomType.Group.roomElement: String get() = roomName
