package app.chat.directions

import android.view.View
import com.veltelio.after11pm.domain.model.episode.SubItem
import com.veltelio.after11pm.presentation.content.chat.fragments.PhoneCallFragment
import com.google.android.exoplayer2.Player

/**
 * Only onPlaybackStateChanged acts on the call screen; the other callbacks keep Player.Listener's defaults.
 */
class PhoneCallPlayerListener(
    private val subItemType: SubItem.Type,
    private val fragment: PhoneCallFragment,
) : Player.Listener {

    // Player state 3 is ready, 4 is ended
    override fun onPlaybackStateChanged(state: Int) {
        // For video calls, the preview image is swapped for the player view. The countdown starts
        // for every call type.
        if (state == 3) {
            if (subItemType == SubItem.Type.VideoCall) {
                // binding!! throws if the fragment's binding is already null.
                fragment.binding!!.previewImageView.visibility = View.GONE
                fragment.binding!!.playerView.visibility = View.VISIBLE
            }
            fragment.startCountdown()
        }
        if (state == 4) {
            // When playback ends, the call is hung up only while fragment.state is 3. In any other
            // fragment state the end is ignored.
            if (fragment.state == 3) {
                fragment.hangUpCall()
            }
        }
    }
}
