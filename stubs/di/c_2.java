// Stands in for the minified name the sources give Dagger's MapProviderFactory (c_2) and its
// Builder (c_2.b_2): the builder's a(key, provider) hands on to Builder.put, its field a is the
// library's builder, and new c_2(builder.a, null) is the factory that Builder.build makes, whose
// get() is the map of providers.
package di;

import dagger.internal.MapProviderFactory;

import java.util.Map;

public final class c_2<K, V> implements dj.a_2<Map<K, dagger.internal.Provider<V>>> {
    private final MapProviderFactory<K, V> factory;

    public c_2(MapProviderFactory.Builder<K, V> builder, Object unused) {
        this.factory = builder.build();
    }

    @Override
    public Map<K, dagger.internal.Provider<V>> get() {
        return factory.get();
    }

    public static final class b_2<K, V> {
        public final MapProviderFactory.Builder<K, V> a;

        public b_2(int size) {
            this.a = MapProviderFactory.builder(size);
        }

        public b_2<K, V> a(K key, javax.inject.Provider<V> provider) {
            a.put(key, provider);
            return this;
        }
    }
}
