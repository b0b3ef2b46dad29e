// Stands in for the minified name the sources give androidx.collection.ArrayMap: h = keyAt,
// l = valueAt, and putAll of another a_2 hands on to ArrayMap's putAll(Map).
package r;

import androidx.collection.ArrayMap;

import java.util.Map;

public class a_2<K, V> extends ArrayMap<K, V> {
    public a_2() {
        super();
    }

    public a_2(int capacity) {
        super(capacity);
    }

    public K h(int index) {
        return keyAt(index);
    }

    public V l(int index) {
        return valueAt(index);
    }

    public void putAll(a_2<? extends K, ? extends V> map) {
        super.putAll((Map<? extends K, ? extends V>) map);
    }
}
