/*
 * Runs an incoming-call screen in two stages. A looping ringtone plays through MediaPlayer until
 * the call button drives the MotionLayout to its end state; then the ringtone is released and an
 * ExoPlayer plays the call media from the navigation arguments. The state field records the stage,
 * and while the phone is still ringing onPause declines the call. Declining and hanging up both
 * set state first, release the ringtone, report the sub item id to the storyNavigator and pop the
 * back stack. A one-second timer can also decline the call, and PhoneCallPlayerListener gets this
 * fragment, which exposes its binding and state.
 */
package com.veltelio.after11pm.presentation.content.chat.fragments

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.chat.directions.PhoneCallFragmentArgs
import app.chat.directions.PhoneCallPlayerListener
import app.injection2.StoryNavigatorViewModel
import app.ui.BaseNavFragment
import com.veltelio.after11pm.R
import com.veltelio.after11pm.databinding.FPhoneCallBinding
import com.veltelio.after11pm.domain.model.episode.SubItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import images.loadImageWithOptions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import viewmodel.ViewModelFactory

/**
 * Fragment for phone call screen
 */
class PhoneCallFragment(vmFactory: ViewModelFactory) : BaseNavFragment(true) {

    companion object {
        @JvmField
        val DEFAULT_ARGUMENT = 0
    }

    private val viewModelFactory: ViewModelFactory = vmFactory

    /**
     * ViewModel
     */
    private lateinit var viewModel: StoryNavigatorViewModel

    /**
     * Looping ringing sound played before the call is accepted
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Player for the call media after the call is accepted
     */
    private var exoPlayer: ExoPlayer? = null

    /**
     * Subscription of the one-second timer
     */
    private var countdownTimer: Disposable? = null

    /**
     * Whether the one-second timer was still running when the screen paused
     */
    private var countdownPending = false

    /**
     * ViewBinding
     */
    private var binding: FPhoneCallBinding? = null

    /**
     * Navigation arguments of the call
     */
    fun getSubItemArgs(): PhoneCallFragmentArgs = viewModelLazy.value

    /**
     * Holds the PhoneCallFragmentArgs that getSubItemArgs returns. They are parsed from the
     * fragment's arguments on first access, and that access throws IllegalStateException if there
     * are none.
     */
    private val viewModelLazy: NavArgsLazy<PhoneCallFragmentArgs> = NavArgsLazy(PhoneCallFragmentArgs::class, {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    })

    /**
     * Current state of screen
     */
    private var state = PhoneCallScreenState.None.status

    override val currentDestinationId: Int get() = R.id.phoneCallFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment. declineCall and hangUpCall use it, and calling
        // them before this line throws, since viewModel is lateinit.
        viewModel = ViewModelProvider(this, viewModelFactory).get(StoryNavigatorViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FPhoneCallBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        // The ringtone is usually already null here, because accepting, declining and hanging up
        // all go through releaseMediaPlayer.
        mediaPlayer?.release()
        exoPlayer?.release()
        exoPlayer = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Disposing with the view keeps a pending timer from calling declineCall once the view is
        // gone.
        countdownTimer?.dispose()
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        // Leaving the screen while it still rings counts as a decline; once the call is accepted
        // (HeadVideoFinished), a pause only stops playback.
        if (state == PhoneCallScreenState.HeadVideoStarted.status) declineCall()
        exoPlayer?.playWhenReady = false
        // The value is true only for a live subscription, and a null timer gives false. Example:
        // pausing half a second after startCountdown sets it to true, and the timer is then
        // disposed.
        countdownPending = countdownTimer?.isDisposed == false
        countdownTimer?.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Only matters once the call is accepted and exoPlayer exists. A pending countdown
        // restarts with a full second, not the time that was left.
        exoPlayer?.let {
            it.playWhenReady = true
            if (countdownPending) startCountdown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.callerNameView.text = getSubItemArgs().callerName
        binding!!.callerInfoView.text = getSubItemArgs().callerInfo

        // Recognize that head video is running to manage onPause() method
        state = PhoneCallScreenState.HeadVideoStarted.status

        // Start head audio - phone call
        mediaPlayer = MediaPlayer().apply {
            // Looping keeps the ringtone going until releaseMediaPlayer stops it.
            isLooping = true
            setDataSource(getSubItemArgs().ringtonUrl)
            prepareAsync()
            // prepareAsync returns at once, so playback starts only when this listener fires.
            setOnPreparedListener { it.start() }
        }

        // Show the preview of the call
        if (getSubItemArgs().subItemType == SubItem.Type.VideoCall) {
            // The preview shows only for video calls with a non-null previewUrl; otherwise the
            // view keeps its visibility from the layout.
            getSubItemArgs().previewUrl?.let {
                binding!!.previewImageView.visibility = View.VISIBLE
                binding!!.previewImageView.loadImageWithOptions(it, true)
            }
        }

        // Add a listener for transition from first call screen to second screen - head video
        binding!!.root.setTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // R.id.end is the state that transitionToEnd from the call button reaches;
                // completing it is what accepts the call.
                if (currentId == R.id.end) {
                    state = PhoneCallScreenState.HeadVideoFinished.status

                    releaseMediaPlayer()

                    val videoUrl = getSubItemArgs().mediaUrl

                    val subItemType = getSubItemArgs().subItemType

                    // The player is built once, so a later completion reuses it and only sets a
                    // new media source. For other call types it is never attached to playerView,
                    // so nothing is drawn there.
                    if (exoPlayer == null) {
                        exoPlayer = ExoPlayer.Builder(requireContext()).build().also {
                            // The listener gets the call type and this fragment, through which it
                            // can read callBinding and callState.
                            it.addListener(PhoneCallPlayerListener(subItemType, this@PhoneCallFragment))
                        }
                        if (subItemType == SubItem.Type.VideoCall) binding!!.playerView.player = exoPlayer
                    }

                    val dataSourceFactory = DefaultDataSource.Factory(requireContext())
                    val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
                    val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

                    // Prepare and start the head video
                    exoPlayer?.apply {
                        setMediaSource(mediaSource)
                        prepare()
                        playWhenReady = true
                    }

                    // This replaces the accept handler, so the same button now hangs up instead of
                    // starting the transition again.
                    binding!!.callButton.setOnClickListener { hangUpCall() }
                }
            }
        })

        // Call buttons for the first call screen
        binding!!.callButton.setOnClickListener {
            (view as MotionLayout).transitionToEnd()
        }
        // Declining is only wired to this button and to onPause while ringing.
        binding!!.declineButton.setOnClickListener { declineCall() }
    }

    /**
     * Decline a call and release the media player
     */
    fun declineCall() {
        // State is set before navigating away, so the onPause that follows sees
        // ReceivedCallDeclined and does not call declineCall a second time.
        state = PhoneCallScreenState.ReceivedCallDeclined.status
        releaseMediaPlayer()
        val subItemId = getSubItemArgs().subItemId
        viewModel.storyNavigator.decline(subItemId)
        findNavController().popBackStack()
    }

    /**
     * Hang up a call and release the media player
     */
    fun hangUpCall() {
        // Setting ActiveCallDeclined also stops onPause from declining. The ringtone was normally
        // released on accepting, so releaseMediaPlayer then does nothing.
        state = PhoneCallScreenState.ActiveCallDeclined.status
        releaseMediaPlayer()
        val subItemId = getSubItemArgs().subItemId
        viewModel.storyNavigator.hangUp(subItemId)
        findNavController().popBackStack()
    }

    /**
     * Restarts the one-second timer
     */
    fun startCountdown() {
        // Disposing first leaves at most one timer pending. The new one declines the call on the
        // main thread after one second.
        countdownTimer?.dispose()
        countdownTimer = Observable.timer(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                declineCall()
            }
    }

    /**
     * Deactivate the audio and release the media player
     */
    fun releaseMediaPlayer() {
        // A null mediaPlayer skips this block, so repeated calls stop and release the ringtone
        // only once.
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
    }

    /**
     * A back press that reaches this override neither declines nor hangs up the call.
     */
    override fun onBackPressed() {
        // Intentionally empty
    }

    /**
     * The binding and the screen state as the call's player listener reads them.
     */
    fun callBinding(): FPhoneCallBinding? = binding

    /**
     * Returns the same status value that onPause compares against
     * PhoneCallScreenState.HeadVideoStarted.
     */
    fun callState(): Int = state
}
