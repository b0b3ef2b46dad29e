/*
 * Plays an episode's sequence of images and videos full-screen, with one progress slice per item,
 * and shows an end-of-sequence panel driven by the view model's download state. The view model
 * publishes the item list, download state, toasts and navigation directions, and this fragment
 * observes them once its view exists. showItem tears down the previous item's animator, timer and
 * playback before starting the next. Items advance on an image animator's end, on video playback
 * ending, or on a short tap on the right zone. Reaching the last item shows the replay button and
 * re-applies the latest download state.
 */
package com.veltelio.after11pm.presentation.content.sequences.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import sequence.SequenceItem
import app.ui.binding.StoryBinding
import app.notes.NotesDownloadState
import episode.BaseFragment
import extensions.ViewUtils
import factory.ViewModelFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import sequence.navigation.ActionSequenceFragmentSelf
import sequence.navigation.ActionSequenceFragmentSelfPopUp
import sequence.navigation.ActionSequenceFragmentToChatFragment
import sequence.navigation.ActionSequenceFragmentToChatFragmentPopUp
import sequence.navigation.ActionSequenceFragmentToNotesFragment
import sequence.navigation.ActionSequenceFragmentToNotesFragmentPopUp
import sequence.navigation.SequenceFragmentArgs
import app.image.ResourceManager
import viewmodel.SequenceViewModel
import java.util.concurrent.TimeUnit

class SequenceFragment(
    private val viewModelFactory: ViewModelFactory,
    private val resourceManager: ResourceManager
) : BaseFragment() {

    companion object {
        /**
         * Each image stays on screen for 3000 ms while its slice fills from 0 to 100.
         */
        private const val PROGRESS_BAR_ANIMATION_DURATION = 3000L
        /**
         * Progress value of a full slice; the image animator counts up to the same 100.
         */
        private const val PROGRESS_BAR_CHANGE_THRESHOLD = 100
        /**
         * Longest press, in milliseconds from down to up, that still counts as a tap: 200 ms
         * changes item, 500 ms only pauses and resumes.
         */
        private const val TAP_THRESHOLD = 300
        const val INITIAL_INDEX = 0
    }

    private val argsLazy by navArgs<SequenceFragmentArgs>()
    private val args get() = argsLazy

    /**
     * Assigned in onCreate from viewModelFactory, so it is not ready before onCreate runs.
     */
    override lateinit var viewModel: SequenceViewModel

    override val fragmentId: Int
        get() = R.id.sequenceFragment

    private var _binding: StoryBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, where _binding is cleared.
     */
    private val binding get() = _binding!!

    /**
     * Index into episodeItems of the item on screen; replay and every navigate method reset it to
     * INITIAL_INDEX.
     */
    private var currentIndex = INITIAL_INDEX
    private var progressAnimator: ValueAnimator? = null
    private var player: ExoPlayer? = null
    private var episodeItems: List<SequenceItem> = emptyList()
    /**
     * Built with associateWith, which keeps insertion order, so iterating values matches item
     * order; updateProgressBars relies on that.
     */
    private var progressBars: Map<SequenceItem, SmoothProgressBar> = emptyMap()
    /**
     * Subscription that drives a video's slice; disposed at the start of each showItem and in
     * onDestroy.
     */
    private var pendingTimer: Disposable? = null
    /**
     * Records first items already shown, so a re-delivered list keeps the position in currentIndex
     * instead of starting over.
     */
    private val seenItems = mutableSetOf<Any>()
    /**
     * Cleared on each new view; kept so onNextItem can show the end panel from a state that
     * arrived before the last item.
     */
    private var lastState: NotesDownloadState? = null

    //region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SequenceViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = StoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The player, animator and timer belong to the fragment, not the view, so they are released
     * only here.
     */
    override fun onDestroy() {
        player?.release()
        progressAnimator?.cancel()
        pendingTimer?.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Runs before _binding is nulled, while args and binding are still usable.
        viewModel.cancelPendingRequest(args.episodeItemId)
        // The player outlives the view, so it is detached here and reattached in onViewCreated.
        binding.playerView.player = null
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        player?.pause()
        progressAnimator?.pause()
        view?.keepScreenOn = false
        super.onPause()
    }

    /**
     * Playback always resumes here, even if a press had paused it before the pause.
     */
    override fun onResume() {
        super.onResume()
        view?.keepScreenOn = true
        player?.playWhenReady = true
        progressAnimator?.resume()
    }
    //endregion

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The right zone moves forward and the left zone moves back; in both, touching down pauses
        // and lifting resumes.
        val handler = GestureHandler(
            onPressed = ::onNextItem,
            onReleased = ::pauseSequences,
            onTap = ::resumeSequences
        )
        val previousHandler = GestureHandler(
            onPressed = ::onPrevItem,
            onReleased = ::pauseSequences,
            onTap = ::resumeSequences
        )

        // Returning true consumes ACTION_DOWN, which is needed for ACTION_UP to reach the same
        // listener.
        binding.leftClickZone.setOnTouchListener { _, event ->
            previousHandler.onTouchEvent(event)
            true
        }
        binding.rightClickZone.setOnTouchListener { _, event ->
            handler.onTouchEvent(event)
            true
        }

        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }
        // Hides the whole end-of-sequence panel and starts again at the first item; showItem
        // resets every slice.
        binding.replayButton.setOnClickListener {
            binding.replayButton.isVisible = false
            binding.buttonView.isVisible = false
            binding.gradientOverlayView.isVisible = false
            binding.errorPopupView.isVisible = false
            binding.progressBarView.isGone = true
            currentIndex = INITIAL_INDEX
            showItem(episodeItems[currentIndex])
        }
        // Reattaches a player kept from an earlier view; it is null before the first video.
        binding.playerView.player = player
        lastState = null

        binding.gradientOverlayView.isVisible = false

        super.initialize()

        viewModel.sequenceItems.observe(viewLifecycleOwner) { items ->
            episodeItems = items
            // One slice per item, of equal weight: with 4 items each slice gets a quarter of the
            // container. A new list replaces the slices of the previous one.
            binding.sliceContainer.removeAllViews()
            binding.sliceContainer.weightSum = items.size.toFloat()
            items.forEach { _ ->
                val slice = LayoutInflater.from(binding.sliceContainer.context)
                    .inflate(R.layout.v_sequence_slice, binding.sliceContainer, false) as SmoothProgressBar
                (slice.layoutParams as LinearLayout.LayoutParams).weight = 1f
                binding.sliceContainer.addView(slice)
            }
            // Initialize progress bars map
            progressBars = episodeItems.associateWith {
                // Children were added in list order, so the item's index is its slice's position
                // in the container.
                binding.sliceContainer.getChildAt(episodeItems.indexOf(it)) as SmoothProgressBar
            }
            if (items.isNotEmpty()) {
                // First delivery starts at the first item; a later list whose first item was
                // already seen resumes at currentIndex.
                if (!seenItems.contains(items.first())) {
                    seenItems.add(items.first())
                    showItem(items.first())
                } else {
                    showItem(items[currentIndex])
                }
            }
        }
        viewModel.downloadState.observe(viewLifecycleOwner) { state ->
            showState(state)
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        viewModel.directionsEvent.observe(viewLifecycleOwner) { directions ->
            navigate(directions)
        }
        // Called after every observer is registered, so results published from this request reach
        // them.
        viewModel.openEpisode(args.episodeId, args.episodeItemId)
    }

    private fun pauseSequences() {
        player?.playWhenReady = false
        progressAnimator?.pause()
    }

    private fun resumeSequences() {
        player?.playWhenReady = true
        progressAnimator?.resume()
    }

    /**
     * Does nothing once the view is gone, the list is empty or the replay button shows the end was
     * reached. Called by right taps, an image animator's end and video playback ending.
     */
    private fun onNextItem() {
        if (view != null && episodeItems.isNotEmpty()) {
            if (binding.replayButton.visibility == View.VISIBLE) {
                return
            } else {
                if (currentIndex < episodeItems.size - 1) {
                    // Move to the next item
                    currentIndex++
                    showItem(episodeItems[currentIndex])
                } else {
                    // At the last item, instead of advancing: stop the image timer, fill every
                    // slice and show the panel for the stored state.
                    ViewUtils.show(binding.replayButton)
                    progressAnimator?.cancel()
                    player?.seekTo(player?.currentPosition ?: 0L)
                    updateProgressBars(true)
                    // showState ignored states until now because currentIndex was below the last
                    // index.
                    showState(lastState)
                    if (viewModel.currentEpisode != null) {
                        viewModel.navigationEvent.value = null
                    }
                }
            }
        }
    }

    /**
     * At the first item the index stays at 0 and that item restarts from the beginning.
     */
    private fun onPrevItem() {
        if (view != null && episodeItems.isNotEmpty()) {
            if (binding.replayButton.visibility == View.VISIBLE) {
                return
            } else {
                if (currentIndex > INITIAL_INDEX) {
                    // Move to the previous item
                    currentIndex--
                }
                showItem(episodeItems[currentIndex])
            }
        }
    }

    /**
     * Resetting currentIndex first means that if this fragment's view is recreated later, the seen
     * first item makes it resume at index 0. popUp selects the PopUp variant of the action.
     */
    override fun navigateToChat(popUp: Boolean, episodeItemId: String, roomType: ChatRoomType) {
        currentIndex = INITIAL_INDEX
        if (popUp) {
            navigate(ActionSequenceFragmentToChatFragmentPopUp(
                episodeItemId,
                roomType,
                args.episodeId,
            ))
        } else {
            navigate(ActionSequenceFragmentToChatFragment(
                episodeItemId,
                roomType,
                args.episodeId,
            ))
        }
    }

    /**
     * Same pattern as navigateToChat, going to the notes screen with the story title.
     */
    override fun navigateToStory(popUp: Boolean, episodeItemId: String, storyTitle: String) {
        currentIndex = INITIAL_INDEX
        if (popUp) {
            navigate(ActionSequenceFragmentToNotesFragmentPopUp(
                args.episodeId,
                episodeItemId,
                storyTitle
            ))
        } else {
            navigate(ActionSequenceFragmentToNotesFragment(
                args.episodeId,
                episodeItemId,
                storyTitle
            ))
        }
    }

    /**
     * Opens this same screen for another episode item; args.episodeId is passed along unchanged.
     */
    override fun navigateToSequence(popUp: Boolean, episodeItemId: String) {
        currentIndex = INITIAL_INDEX
        if (popUp) {
            navigate(ActionSequenceFragmentSelfPopUp(
                args.episodeId,
                episodeItemId,
            ))
        } else {
            navigate(ActionSequenceFragmentSelf(
                args.episodeId,
                episodeItemId,
            ))
        }
    }

    /**
     * Always stores the state, but changes the views only when the last item is current. With 4
     * items and currentIndex 1, 1 < 3 returns early. A null or unlisted state leaves the panel as
     * it is.
     */
    fun showState(state: NotesDownloadState?) {
        lastState = state
        if (currentIndex < episodeItems.size - 1) {
            return
        }
        with(binding) {
            when (state) {
                // Download done: hide the progress bar and offer a continue button that flushes
                // the view model's pending navigation.
                NotesDownloadState.Completed -> {
                    progressBarView.isGone = true
                    ViewUtils.show(gradientOverlayView)
                    errorPopupView.isVisible = false
                    buttonView.apply {
                        isVisible = true
                        isEnabled = true
                        text = getString(R.string.chat_button_continue)
                        setOnClickListener {
                            viewModel.flushPendingNavigation()
                        }
                    }
                }

                is NotesDownloadState.NextEpisode -> {
                    progressBarView.isGone = true
                    ViewUtils.show(gradientOverlayView)
                    errorPopupView.isVisible = false
                    buttonView.apply {
                        isVisible = true
                        isEnabled = true
                        text = this@SequenceFragment.getString(R.string.chat_button_next_episode, state.title)
                        setOnClickListener {
                            viewModel.openNextEpisode()
                        }
                    }
                }

                // Shows the error popup and a retry button; the popup text is the one set in the
                // Downloading branch.
                NotesDownloadState.Failed -> {
                    errorPopupView.isVisible = true
                    ViewUtils.show(gradientOverlayView)
                    buttonView.apply {
                        isVisible = true
                        isEnabled = true
                        text = getString(R.string.chat_button_retry)
                        setOnClickListener {
                            viewModel.retryDownload()
                        }
                    }
                    progressBarView.isGone = true
                }

                is NotesDownloadState.Downloading -> {
                    ViewUtils.show(gradientOverlayView)
                    errorPopupView.isVisible = false
                    // Error text is set in advance while the popup stays hidden, so a following
                    // Failed state shows it.
                    errorPopupView.setErrorText(getString(R.string.chat_button_downloading_error))
                    progressBarView.isVisible = true
                    progressBarView.setProgressAnimate(state.progress)
                    buttonView.apply {
                        isVisible = true
                        isEnabled = false
                        text = getString(R.string.chat_button_downloading)
                    }
                }

                else -> return
            }
        }
    }

    /**
     * Stops the previous item's timer, animator and playback, then resets the slices: before index
     * are full, the rest empty. Starts the new item by its type, then switches the view switcher
     * if needed.
     */
    private fun showItem(item: SequenceItem) {
        with(binding) {
            pendingTimer?.dispose()
            progressAnimator?.cancel()
            progressAnimator = null
            player?.stop()
            updateProgressBars(false)
            when (item) {
                is SequenceItem.Image -> {
                    Glide.with(this@SequenceFragment)
                        .load(resourceManager.getResourceString(item.asset))
                        .into(imageView)

                    // The slice fills to 100 over the animation; reaching the end calls
                    // onNextItem, which advances automatically.
                    progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                        duration = PROGRESS_BAR_ANIMATION_DURATION
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                onNextItem()
                            }
                            // Only a run that ends without being cancelled should advance.
                            // showItem and onNextItem cancel the animator, and the listener
                            // removes itself when that happens.
                            override fun onAnimationCancel(animation: Animator) {
                                removeListener(this)
                            }
                        })
                        addUpdateListener { animation ->
                            progressBars[item]?.setProgress(animation.animatedValue as Int)
                        }
                        start()
                    }
                }

                is SequenceItem.Video -> {
                    // The timer emits every 50 ms while the item runs, and sets this
                    // video's bar as a percent of its duration. For example, 1500 of 6000 ms
                    // gives 25. Duration is checked first because it is not positive before the
                    // media is prepared.
                    pendingTimer =
                        Observable.interval(50, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnDispose {
                                // Runs when showItem disposes the timer, so the new item starts
                                // with reset slices.
                                updateProgressBars(false)
                            }.subscribe {
                                val currentPlayer = player
                                if (currentPlayer != null && currentPlayer.duration > 0) {
                                    progressBars[item]?.setProgress(
                                        (currentPlayer.currentPosition * 100 / currentPlayer.duration).toInt()
                                    )
                                }
                            }

                    // One player is built lazily and reused for every later video; its listener
                    // advances when playback reaches STATE_ENDED.
                    if (player == null) {
                        player = ExoPlayer.Builder(requireContext()).build().apply {
                            addListener(object : Player.Listener {
                                override fun onPlaybackStateChanged(playbackState: Int) {
                                    if (playbackState == Player.STATE_ENDED) {
                                        onNextItem()
                                    }
                                }
                            })
                        }

                        binding.playerView.player = player
                    }

                    val factory = DefaultDataSource.Factory(requireContext())
                    // The resource string from resourceManager is parsed as a URI and played as a
                    // progressive media source.
                    val item2 = MediaItem.fromUri(Uri.parse(resourceManager.getResourceString(item.asset)))
                    val mediaSource = ProgressiveMediaSource.Factory(factory)
                        .createMediaSource(item2)

                    player?.setMediaSource(mediaSource)
                    player?.prepare()
                    player?.playWhenReady = true
                }

                else -> {}
            }

            // The switcher is flipped only when its current child is not the view this item needs.
            // Two videos or two images in a row keep the same child.
            if(item is SequenceItem.Video && viewSwitcher.currentView != binding.playerView) {
                viewSwitcher.showNext()
            } else if(item is SequenceItem.Image && viewSwitcher.currentView != binding.imageView) {
                viewSwitcher.showNext()
            }
        }
    }

    /**
     * Sets every slice from currentIndex, or fills all of them when isFinished. With 4 slices and
     * currentIndex 2, slices 0 and 1 are full and slices 2 and 3 are 0.
     */
    private fun updateProgressBars(isFinished: Boolean) {
        progressBars.values.forEachIndexed { index, progressBar ->
            if (isFinished) {
                progressBar.setProgress(PROGRESS_BAR_CHANGE_THRESHOLD)
            } else if (index < currentIndex) {
                progressBar.setProgress(PROGRESS_BAR_CHANGE_THRESHOLD)
            } else {
                progressBar.progress = 0
            }
        }
    }

    // Pauses on press, resumes on release and also runs onPressed when the press was a short tap.
    class GestureHandler(
        val onPressed: () -> Unit,
        val onReleased: () -> Unit,
        val onTap: () -> Unit,
    ) {

        /**
         * Only ACTION_DOWN and ACTION_UP are handled; moves and other actions are ignored. Here
         * onReleased is the pause callback and onTap the resume callback, as wired in
         * onViewCreated.
         */
        fun onTouchEvent(v: MotionEvent) {
            when(v.action) {
                MotionEvent.ACTION_DOWN -> onReleased()
                MotionEvent.ACTION_UP -> {
                    // A release 300 ms or less after the down resumes and then changes item; a
                    // longer hold only resumes.
                    if(v.action == MotionEvent.ACTION_UP && (v.eventTime - v.downTime <= TAP_THRESHOLD)) {
                        onTap()
                        onPressed()
                    } else {
                        onTap()
                    }
                }
            }
        }

    }
}
