// Stands in for the minified name the sources give ExoPlayer's BasePlayer (com.google.android.exoplayer2.BasePlayer),
// the player the video screen seeks: a Player that forwards to the player it wraps, with V = seekTo(position).
package com.google.android.exoplayer2;

public class d_2 extends ForwardingPlayer {
    public d_2(Player player) {
        super(player);
    }

    public final void V(long positionMs) {
        seekTo(positionMs);
    }
}
