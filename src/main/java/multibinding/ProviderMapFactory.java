package multibinding;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The view models' providers by class, built once: get() gives that one map (the view-model
 * factory looks each requested class up in it).
 */
public final class ProviderMapFactory<K, V> implements dj.a_2<Map<K, V>> {
    private final Map<K, V> map;

    public ProviderMapFactory(Map<K, V> map, Object unused) {
        this.map = Collections.unmodifiableMap(map);
    }

    @Override
    public Map<K, V> get() {
        return map;
    }

    /**
     * Collects the entries in the order they are put.
     */
    public static final class Builder<K, V> {
        public final LinkedHashMap<K, V> map;

        public Builder(int expectedSize) {
            this.map = new LinkedHashMap<>(expectedSize);
        }

        public Builder<K, V> put(K key, V value) {
            map.put(key, value);
            return this;
        }
    }
}
