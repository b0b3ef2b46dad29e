// Stands in for the minified name the sources give ExoPlayer's ProgressiveMediaSource
// (com.google.android.exoplayer2.source.ProgressiveMediaSource), for its Factory: b_2(dataSourceFactory).a(mediaItem)
// hands on to new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem).
package cc;

import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class v_2 {
    private v_2() {
    }

    public static final class b_2 {
        private final ProgressiveMediaSource.Factory factory;

        public b_2(DataSource.Factory dataSourceFactory) {
            factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        public ProgressiveMediaSource a(q_2 mediaItem) {
            return factory.createMediaSource(mediaItem.value);
        }
    }
}
