// Stands in for the minified name the sources give ExoPlayer's Tracks (com.google.android.exoplayer2.Tracks), as the
// player listener (w_2.c_2) hands it to the app's listeners: it holds the library's Tracks.
package com.google.android.exoplayer2;

public final class v_2 {
    public final Tracks value;

    public v_2(Tracks value) {
        this.value = value;
    }
}
