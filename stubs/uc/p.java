// Stands in for the minified name the sources give ExoPlayer's VideoSize (com.google.android.exoplayer2.video.VideoSize),
// as the player listener (w_2.c_2) hands it to the app's listeners: it holds the library's VideoSize.
package uc;

import com.google.android.exoplayer2.video.VideoSize;

public final class p {
    public final VideoSize value;

    public p(VideoSize value) {
        this.value = value;
    }
}
