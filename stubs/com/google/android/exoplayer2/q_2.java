// Stands in for the minified name the sources give ExoPlayer's MediaItem (com.google.android.exoplayer2.MediaItem):
// a(uri) hands on to MediaItem.fromUri; the media source factory (cc.v_2.b_2) and the player listener (w_2.c_2)
// take and hand out the MediaItem it holds.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class q_2 {
    public final MediaItem value;

    public q_2(MediaItem value) {
        this.value = value;
    }

    public static q_2 a(Uri uri) {
        return new q_2(MediaItem.fromUri(uri));
    }
}
