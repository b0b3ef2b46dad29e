// Stands in for the minified name the sources give kotlin.Pair. The library class is final, so this
// holds the two values under the field names the callers read (s = first, t = second), built
// either from the two values or from a library pair, and hands back the library pair (toPair).
package gj;

import kotlin.Pair;

public final class e<A, B> {
    public final A s;
    public final B t;

    public e(A first, B second) {
        this.s = first;
        this.t = second;
    }

    public e(Pair<? extends A, ? extends B> pair) {
        this(pair.getFirst(), pair.getSecond());
    }

    public Pair<A, B> toPair() {
        return new Pair<>(s, t);
    }
}
