// Stands in for the minified name the sources give ExoPlayer's CueGroup (com.google.android.exoplayer2.text.CueGroup),
// as the player listener (w_2.c_2) hands it to the app's listeners: it holds the library's CueGroup.
package tb;

import com.google.android.exoplayer2.text.CueGroup;

public final class a_2 {
    public final CueGroup value;

    public a_2(CueGroup value) {
        this.value = value;
    }
}
