// Stands in for the minified name the sources give ExoPlayer's DeviceInfo (com.google.android.exoplayer2.DeviceInfo), as the
// player listener (w_2.c_2) hands it to the app's listeners: it holds the library's DeviceInfo.
package com.google.android.exoplayer2;

public final class i_2 {
    public final DeviceInfo value;

    public i_2(DeviceInfo value) {
        this.value = value;
    }
}
