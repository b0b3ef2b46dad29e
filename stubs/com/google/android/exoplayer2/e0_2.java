// Stands in for the minified name the sources give ExoPlayer's PlaybackParameters (com.google.android.exoplayer2.PlaybackParameters), as the
// player listener (w_2.c_2) hands it to the app's listeners: it holds the library's PlaybackParameters.
package com.google.android.exoplayer2;

public final class e0_2 {
    public final PlaybackParameters value;

    public e0_2(PlaybackParameters value) {
        this.value = value;
    }
}
