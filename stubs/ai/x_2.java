// Stands in for the minified name the sources give Moshi (x_2); here only its Builder (x_2.a_2),
// which wraps Moshi.Builder (final in the library): a(factory) and b(type, adapter) hand on to
// Builder.add, and build() to Builder.build.
package ai;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

public final class x_2 {
    private x_2() {
    }

    public static final class a_2 {
        private final Moshi.Builder builder = new Moshi.Builder();

        public a_2 a(JsonAdapter.Factory factory) {
            builder.add(factory);
            return this;
        }

        public <T> a_2 b(Type type, JsonAdapter<T> adapter) {
            builder.add(type, adapter);
            return this;
        }

        public Moshi build() {
            return builder.build();
        }
    }
}
