// Stands in for the minified name the sources give kotlin.Triple. The library class is final, so
// this wraps one and gives its three values under the field names the callers read
// (s = first, t = second, u = third).
package gj;

import kotlin.Triple;

public final class h_2<A, B, C> {
    public final A s;
    public final B t;
    public final C u;

    public h_2(Triple<? extends A, ? extends B, ? extends C> triple) {
        this.s = triple.getFirst();
        this.t = triple.getSecond();
        this.u = triple.getThird();
    }
}
