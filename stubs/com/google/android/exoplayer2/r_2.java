// Stands in for the minified name the sources give ExoPlayer's MediaMetadata (com.google.android.exoplayer2.MediaMetadata), as the
// player listener (w_2.c_2) hands it to the app's listeners: it holds the library's MediaMetadata.
package com.google.android.exoplayer2;

public final class r_2 {
    public final MediaMetadata value;

    public r_2(MediaMetadata value) {
        this.value = value;
    }
}
