// Stands in for the minified name the sources give ExoPlayer's DefaultDataSource
// (com.google.android.exoplayer2.upstream.DefaultDataSource), for its Factory: a_2(context) is a DataSource.Factory
// handing on to new DefaultDataSource.Factory(context) (local files, assets and http).
package sc;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

public final class m_2 {
    private m_2() {
    }

    public static final class a_2 implements DataSource.Factory {
        private final DefaultDataSource.Factory factory;

        public a_2(Context context) {
            factory = new DefaultDataSource.Factory(context);
        }

        @Override
        public DataSource createDataSource() {
            return factory.createDataSource();
        }
    }
}
