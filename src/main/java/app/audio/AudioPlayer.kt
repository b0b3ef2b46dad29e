/*
 * Player contract exposing an observable AcquisitionSource state stream and a release call.
 */
package app.audio

import app.content.AcquisitionSource
import app.stream.StateStream

interface AudioPlayer {
    fun observeState(): StateStream<AcquisitionSource>
    fun release()
}
