// Stands in for the minified name the sources give ExoPlayer's Metadata (com.google.android.exoplayer2.metadata.Metadata),
// as the player listener (w_2.c_2) hands it to the app's listeners: it holds the library's Metadata.
package gc;

import com.google.android.exoplayer2.metadata.Metadata;

public final class c_2 {
    public final Metadata value;

    public c_2(Metadata value) {
        this.value = value;
    }
}
