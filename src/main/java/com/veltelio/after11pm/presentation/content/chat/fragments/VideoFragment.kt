/*
 * Shows a full-screen video from the navigation arguments, with controls that fade in and out.
 * onCreate builds the player and a listener: on the first ready event it leaves LoadingState for
 * PlayingState and sets the seek bar range and duration text, and on the end event it switches to
 * EndedState. onCreateView binds the views, and onViewCreated wires the seek bar, the tap areas
 * and the play button, re-applying any state kept from an earlier view. onResume and onPause start
 * and stop a once-per-second task that copies F0 into the seek bar. A main-looper handler fades
 * the controls out 3 seconds after they are shown or a drag ends.
 */
package com.veltelio.after11pm.presentation.content.chat.fragments

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.content.chat.fragments.VideoFragment.PlaybackState.EndedState
import com.veltelio.after11pm.presentation.content.chat.fragments.VideoFragment.PlaybackState.LoadingState
import com.veltelio.after11pm.presentation.content.chat.fragments.VideoFragment.PlaybackState.PausedState
import com.veltelio.after11pm.presentation.content.chat.fragments.VideoFragment.PlaybackState.PlayingState
import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.w_2
import app.ui.binding.VideoControlsBinding
import ei.o_2
import ei.g
import ei.h
import extensions.fadeIn
import extensions.fadeOut
import java.util.concurrent.TimeUnit
import app.chat.directions.VideoFragmentArgs
import sc.m_2
import app.ui.BaseNavFragment

/**
 * The player lives from onCreate until l0 in onDestroy, while binding exists only between
 * onCreateView and onDestroyView, so a recreated view reattaches to the same player and its kept
 * playbackState.
 */
class VideoFragment : BaseNavFragment() {

    private val navArgs by navArgs<VideoFragmentArgs>()

    private var binding: VideoControlsBinding? = null
    private var player: k_2? = null

    /**
     * Only the ready callback moves the state out of LoadingState, so only the first ready event
     * configures the seek bar; later ready events are ignored.
     */
    private var playbackState: PlaybackState = LoadingState
    /**
     * Holds the interval subscription from onResume until onPause hands it to ji.b_2.e.
     */
    private var progressDisposable: mi.f_2? = null

    /**
     * Used only for the delayed hide of the controls; removeCallbacksAndMessages(null) drops every
     * pending hide at once.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val exoPlayer = j_2.b_2(requireContext()).a() as k_2
        exoPlayer.j(object : w_2.c_2 {
            // The callback receives an int compared against Player's constants; any state other
            // than STATE_READY and STATE_ENDED is ignored.
            override fun V(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        if (this@VideoFragment.playbackState == LoadingState) {
                            binding!!.seekBar.isEnabled = true
                            // The d0 value is divided by 1000 because formatElapsedTime takes
                            // seconds; for example, 95000 becomes 95 and shows as 01:35.
                            binding!!.durationView.text = DateUtils.formatElapsedTime(exoPlayer.d0() / 1000)
                            // The max keeps the undivided value, the same scale as the F0 value
                            // written to progress and the progress passed to V.
                            binding!!.seekBar.max = exoPlayer.d0().toInt()
                            setPlaybackState(PlayingState)
                        }
                    }

                    Player.STATE_ENDED -> {
                        setPlaybackState(EndedState)
                    }

                    else -> Unit
                }
            }
        })
        this.player = exoPlayer

        // The URL is parsed to a Uri and wrapped by the q_2 and v_2 builders before p0 receives
        // it; d is called afterwards.
        val mediaSource = cc.v_2.b_2(m_2.a_2(requireContext())).a(q_2.a(Uri.parse(navArgs.videoUrl)))
        player?.p0(mediaSource)
        player?.d()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_video, container, false)
        // Binds every required view; the first missing one is reported by its resource name
        var missingId = R.id.closeButton
        run {
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.closeButton) ?: return@run
            missingId = R.id.controlsContainer
            val controlsContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.controlsContainer) ?: return@run
            missingId = R.id.currentProgressView
            val currentProgressView =
                ViewBindings.findChildViewById<TextView>(view, R.id.currentProgressView) ?: return@run
            missingId = R.id.durationView
            val durationView = ViewBindings.findChildViewById<TextView>(view, R.id.durationView) ?: return@run
            missingId = R.id.gradientOverlay
            // gradientOverlay is only checked for presence; it is not passed to the binding.
            ViewBindings.findChildViewById<View>(view, R.id.gradientOverlay) ?: return@run
            missingId = R.id.playButton
            val playButton = ViewBindings.findChildViewById<ImageView>(view, R.id.playButton) ?: return@run
            missingId = R.id.playerView
            val playerView = ViewBindings.findChildViewById<PlayerView>(view, R.id.playerView) ?: return@run
            missingId = R.id.seekBar
            val seekBar = ViewBindings.findChildViewById<SeekBar>(view, R.id.seekBar) ?: return@run
            missingId = R.id.touchZone
            val touchZone = ViewBindings.findChildViewById<View>(view, R.id.touchZone) ?: return@run
            // The root is cast to FrameLayout, which throws if the layout's root is another type.
            binding = VideoControlsBinding(
                view as FrameLayout,
                closeButton,
                controlsContainer,
                currentProgressView,
                durationView,
                playButton,
                playerView,
                seekBar,
                touchZone
            )
            return binding!!.root
        }
        // Reached only when a lookup returned null, because a complete run returns from the
        // method.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        // Pending hides are removed before the player goes to l0, so no queued fade stays posted
        // after destruction.
        cancelHideControls()
        player?.l0()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is cleared here; the player and playbackState stay for the next view,
        // and the queued hide uses binding?. so it does nothing without a view.
        binding = null
    }

    override fun onPause() {
        player?.r0(false)
        // Passes false to r0 and hands the progress subscription to ji.b_2.e, pairing with the new
        // one made in each onResume.
        progressDisposable?.let { ji.b_2.e(it) }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Only Playing or Loading passes true to r0 on return; Paused and Ended are left without
        // the call.
        if (playbackState == PlayingState || playbackState == LoadingState) {
            player?.r0(true)
        }
        // Each tick writes player!!.F0() into the seek bar progress; a new subscription is created
        // on every resume.
        progressDisposable = io.reactivex.rxjava3.core.Observable.interval(1L, TimeUnit.SECONDS)
            .g(gi.a_2.a())
            .h { binding!!.seekBar.progress = player!!.F0().toInt() } as mi.f_2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The seek bar stays disabled until the ready callback enables it, unless the player was
        // already ready before this view was created.
        if (playbackState != LoadingState) {
            binding!!.seekBar.isEnabled = true
            binding!!.durationView.text = DateUtils.formatElapsedTime(player!!.d0() / 1000)
            binding!!.seekBar.max = player!!.d0().toInt()
            // Re-applies the kept state so the play button icon matches; for example, a view
            // recreated while Paused shows ic_play_48 again.
            setPlaybackState(playbackState)
        } else {
            binding!!.seekBar.isEnabled = false
        }

        // Set only while the user drags, so progress written by the interval tick never reaches V;
        // fromUser is not consulted.
        var isTracking = false
        binding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (isTracking) player?.V(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTracking = true
                // At drag start, false goes to r0 and any pending hide is cancelled, so the
                // controls stay up during the drag.
                player?.r0(false)
                cancelHideControls()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTracking = false
                // Only PlayingState sends true to r0 at drag end; Paused, Ended and Loading send
                // false. A new 3-second hide is then scheduled.
                player?.r0(playbackState == PlayingState)
                scheduleHideControls()
            }
        })
        // Controls start hidden on every new view; the first tap on touchZone shows them.
        binding!!.controlsContainer.visibility = View.GONE

        binding!!.closeButton.setOnClickListener { findNavController().navigateUp() }
        binding!!.playerView.player = player
        binding!!.touchZone.setOnClickListener { toggleControls() }
        binding!!.controlsContainer.setOnClickListener { toggleControls() }
        // Any state other than Playing resumes playback; an ended video restarts from the start.
        binding!!.playButton.setOnClickListener {
            // Loading falls to the else branch, which passes true to r0 but keeps LoadingState, so
            // the ready callback still configures the seek bar.
            when (playbackState) {
                PlayingState -> {
                    player?.r0(false)
                    setPlaybackState(PausedState)
                }
                EndedState -> {
                    player?.V(0L)
                    player?.r0(true)
                    setPlaybackState(PlayingState)
                }
                PausedState -> {
                    player?.r0(true)
                    setPlaybackState(PlayingState)
                }
                else -> player?.r0(true)
            }
        }
    }

    /**
     * Playback state
     */
    sealed class PlaybackState {
        /**
         * Loading lasts until the first ready event; Ended is set by the end event and is left
         * only through the play button.
         */
        object LoadingState : PlaybackState()
        object PlayingState : PlaybackState()
        object PausedState : PlaybackState()
        object EndedState : PlaybackState()
    }

    /**
     * Stores the state and shows the matching icon on the play button
     */
    fun setPlaybackState(state: PlaybackState) {
        playbackState = state
        // LoadingState changes no icon; each other state swaps it, for example Ended shows
        // ic_replay_48.
        when (state) {
            PlayingState -> {
                binding!!.playButton.setImageDrawable(g.a_2.b(requireContext(), R.drawable.ic_pause_48))
            }
            EndedState -> {
                binding!!.playButton.setImageDrawable(g.a_2.b(requireContext(), R.drawable.ic_replay_48))
            }
            PausedState -> {
                binding!!.playButton.setImageDrawable(g.a_2.b(requireContext(), R.drawable.ic_play_48))
            }
            else -> Unit
        }
    }

    private fun toggleControls() {
        // Any pending hide is cancelled first. Visible controls fade out at once; hidden ones fade
        // in with a fresh 3-second timer.
        cancelHideControls()
        if (binding!!.controlsContainer.isVisible) {
            binding!!.controlsContainer.fadeOut()
        } else {
            binding!!.controlsContainer.fadeIn()
            scheduleHideControls()
        }
    }

    private fun cancelHideControls() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun scheduleHideControls() {
        handler.apply {
            // Earlier hides are cleared so only the latest schedule counts; for example, drags
            // ending at 0 s and 2 s hide the controls at 5 s.
            removeCallbacksAndMessages(null)
            postDelayed({ binding?.controlsContainer?.fadeOut() }, 3000)
        }
    }

    override val currentDestinationId: Int
        get() = R.id.videoFragment
}

// The video screen's views under the names the fragment reads them by, in the slots of the shared
// binding's f_video constructor.
private val VideoControlsBinding.closeButton: ImageView get() = artworkView

/**
 * The container that toggleControls and the hide timer fade in and out.
 */
private val VideoControlsBinding.controlsContainer: ConstraintLayout get() = rootLayout

private val VideoControlsBinding.durationView: TextView get() = durationText

private val VideoControlsBinding.playButton: ImageView get() = thumbnailView

/**
 * These casts throw ClassCastException if the slot holds another view type.
 */
private val VideoControlsBinding.playerView: PlayerView get() = controlsView as PlayerView

private val VideoControlsBinding.seekBar: SeekBar get() = startGuide as SeekBar

/**
 * The tap area that toggles the controls.
 */
private val VideoControlsBinding.touchZone: View get() = endGuide
