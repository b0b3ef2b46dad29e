/*
 * Forwards ExoPlayer Player.Listener events to a SequenceFragment. Every override has an empty
 * body except two: V calls goToNextItem on the fragment when it receives 4, and l logs the
 * PlaybackException and its message through Timber at debug level. The listener keeps no state
 * beyond the fragment reference.
 */
package sequence.navigation

import com.veltelio.after11pm.presentation.content.sequences.fragment.SequenceFragment
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.e0_2
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.r_2
import com.google.android.exoplayer2.v_2
import gc.c_2
import tb.a_2
import timber.log.Timber
import uc.p

class SequencePlayerListener(
    private val fragment: SequenceFragment,
) : Player.Listener {
    override fun A(cues: a_2) { }
    override fun q() { }
    override fun L(value: Int) { }
    override fun G(
        oldPosition: Player.d_2,
        newPosition: Player.d_2,
        reason: Int,
    ) { }
    override fun m(flag: Boolean) { }
    override fun H(value: Int) { }
    override fun J(value: Int) { }
    /**
     * Also receives a PlaybackException but ignores it; only l logs errors.
     */
    override fun j0(error: PlaybackException) { }
    override fun V(value: Int) {
        // state 4: playback has ended
        if (value == 4) {
            // Any other value is ignored, so advancing depends on this one state alone.
            fragment.goToNextItem()
        }
    }
    override fun I(
        flag: Boolean,
        value: Int,
    ) { }
    override fun a0(value: com.google.android.exoplayer2.i_2) { }
    override fun S(value: Player.a_2) { }
    override fun Q(flag: Boolean) { }
    override fun c0(value: r_2) { }
    override fun C(metaData: c_2) { }
    override fun k0(value: Player.b_2) { }
    override fun k() { }
    override fun h0(value: v_2) { }
    override fun l(error: PlaybackException) {
        // Logging neither stops nor retries playback, and it does not advance to the next item.
        Timber.d(error, "onPlayerError: ${error.message}")
    }
    override fun g0(
        numSamples: Int,
        loadBytes: Int,
    ) { }
    override fun R(
        mediaItem: q_2?,
        mediaItemTransitionReason: Int,
    ) { }
    override fun W(
        playWhenReady: Boolean,
        playbackState: Int,
    ) { }
    override fun f0(isPlaying: Boolean) { }
    override fun n0(isLoading: Boolean) { }
    override fun P(playbackParameters: e0_2) { }
    override fun c(tracks: p) { }
    override fun j() { }
    override fun f() { }
    override fun m0(
        timeline: Int,
        manifest: Boolean,
    ) { }
    override fun o(state: List<*>?) { }
}
