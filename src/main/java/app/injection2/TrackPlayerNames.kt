package app.injection2

import app.story.Asset
import app.ui.TrackPlayer

/**
 * The chat view model asks whether the current track, which may be none, is playing.
 */
internal fun TrackPlayer.isTrackPlaying(asset: Asset?): Boolean = asset != null && isTrackPlaying(asset)
