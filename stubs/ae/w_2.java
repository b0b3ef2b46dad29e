// Stands in for the minified name the sources give kotlin.collections.MapsKt: q(pair) hands on to
// mapOf(pair), taking the pair under its minified name gj.e.
package ae;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class w_2 {
    private w_2() {
    }

    public static <K, V> Map<K, V> q(gj.e<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(new kotlin.Pair<K, V>(pair.s, pair.t));
    }
}
