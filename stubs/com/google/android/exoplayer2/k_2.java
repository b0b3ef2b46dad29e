// Stands in for the minified name the sources give ExoPlayer's player (com.google.android.exoplayer2.ExoPlayer, the
// SimpleExoPlayer of older versions): a Player forwarding to the ExoPlayer it wraps, with the members the video
// screen calls under their minified names: j = addListener, p0 = setMediaSource, d = prepare, l0 = release,
// r0 = setPlayWhenReady, d0 = getDuration, F0 = getCurrentPosition (V = seekTo from d_2).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public final class k_2 extends d_2 {
    private final ExoPlayer player;

    public k_2(ExoPlayer player) {
        super(player);
        this.player = player;
    }

    public void j(Player.Listener listener) {
        player.addListener(listener);
    }

    public void p0(MediaSource mediaSource) {
        player.setMediaSource(mediaSource);
    }

    public void d() {
        player.prepare();
    }

    public void l0() {
        player.release();
    }

    public void r0(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public long d0() {
        return player.getDuration();
    }

    public long F0() {
        return player.getCurrentPosition();
    }
}
