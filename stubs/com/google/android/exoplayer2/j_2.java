// Stands in for the minified name the sources give ExoPlayer's ExoPlayer interface
// (com.google.android.exoplayer2.ExoPlayer), for its Builder: b_2(context).a() hands on to
// new ExoPlayer.Builder(context).build() and hands the player back as k_2.
package com.google.android.exoplayer2;

import android.content.Context;

public final class j_2 {
    private j_2() {
    }

    public static final class b_2 {
        private final ExoPlayer.Builder builder;

        public b_2(Context context) {
            builder = new ExoPlayer.Builder(context);
        }

        public k_2 a() {
            return new k_2(builder.build());
        }
    }
}
