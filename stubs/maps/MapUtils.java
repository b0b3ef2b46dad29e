// Stands in for the minified name the sources give the Kotlin collections facade (kotlin.collections.MapsKt): mapOf
// hands the pairs on to MapsKt.mapOf.
package maps;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import tuples.Pair2;

public final class MapUtils {
    private MapUtils() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair2<? extends K, ? extends V>... pairs) {
        @SuppressWarnings("unchecked")
        Pair<K, V>[] libraryPairs = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            libraryPairs[i] = new Pair<>(pairs[i].first, pairs[i].second);
        }
        return MapsKt.mapOf(libraryPairs);
    }
}
