/*
 * Drives the phone call screen from the player's state reports. V compares its state against
 * Player.STATE_READY and Player.STATE_ENDED. On READY it starts the fragment's countdown and, for
 * video calls, also swaps the preview image for the player view. On ENDED it hangs up, but only
 * while the fragment is in the HeadVideoFinished state. Every other override has an empty body, so
 * those events have no effect here.
 */
package app.chat.directions

import android.view.View
import com.veltelio.after11pm.domain.model.episode.SubItem
import com.veltelio.after11pm.presentation.content.chat.fragments.PhoneCallFragment
import com.veltelio.after11pm.presentation.content.chat.fragments.PhoneCallScreenState
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.e0_2
import com.google.android.exoplayer2.w_2

class PhoneCallPlayerListener(
    private val subItemType: SubItem.Type,
    private val fragment: PhoneCallFragment,
) : w_2.c_2 {

    /**
     * Any state other than READY or ENDED falls through both checks and changes nothing.
     */
    override fun V(state: Int) {
        if (state == Player.STATE_READY) {
            if (subItemType == SubItem.Type.VideoCall) {
                // binding!! throws if the fragment's binding is null, so a READY report must
                // arrive only while the fragment's views exist.
                fragment.binding!!.previewImageView.visibility = View.GONE
                fragment.binding!!.playerView.visibility = View.VISIBLE
            }
            // Runs for every sub-item type, and again on each READY report, not only the first.
            fragment.startCountdown()
        }
        if (state == Player.STATE_ENDED) {
            // When playback ends, the call is hung up only while the head video has finished. In
            // any other fragment state the end is ignored.
            if (fragment.state == PhoneCallScreenState.HeadVideoFinished.status) {
                fragment.hangUpCall()
            }
        }
    }

    /**
     * These empty overrides ignore their events; only V affects the fragment.
     */
    override fun A(data: tb.a_2) {}

    override fun C(data: gc.c_2) {}

    override fun G(first: w_2.d_2, second: w_2.d_2, value: Int) {}

    override fun H(value: Int) {}

    override fun I(flag: Boolean, value: Int) {}

    override fun J(value: Int) {}

    override fun L(value: Int) {}

    override fun P(data: e0_2) {}

    override fun Q(flag: Boolean) {}

    override fun R(data: com.google.android.exoplayer2.q_2, value: Int) {}

    override fun S(data: w_2.a_2) {}

    override fun W(flag: Boolean, value: Int) {}

    override fun a0(data: com.google.android.exoplayer2.i_2) {}

    override fun c(data: uc.p) {}

    override fun c0(data: com.google.android.exoplayer2.r_2) {}

    override fun f() {}

    override fun f0(flag: Boolean) {}

    override fun g0(first: Int, second: Int) {}

    override fun h0(data: com.google.android.exoplayer2.v_2) {}

    override fun j() {}

    override fun j0(error: PlaybackException) {}

    override fun k() {}

    override fun k0(data: w_2.b_2) {}

    override fun l(error: PlaybackException) {}

    override fun m(flag: Boolean) {}

    override fun m0(value: Int, flag: Boolean) {}

    override fun n0(flag: Boolean) {}

    override fun o(items: List<*>) {}

    override fun q() {}
}
