/*
 * Holds a MediaPlayer, a prepared flag, the current track and a track-change callback.
 */
package app.ui

import android.media.MediaPlayer
import app.story.Asset

class TrackPlayer {
    var mediaPlayer: MediaPlayer? = null
    var isPrepared = false
    var currentTrack: Asset? = null
    var onTrackChanged: ((Asset?) -> Unit)? = null

    fun isTrackPlaying(asset: Asset): Boolean {
        // isPlaying can throw when the player is in an invalid state, and that case reads as not
        // playing.
        return try {
            currentTrack == asset && mediaPlayer?.isPlaying == true
        } catch (e: Exception) {
            false
        }
    }

}
