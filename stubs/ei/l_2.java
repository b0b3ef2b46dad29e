// Stands in for the minified name the sources give RxJava's Maybe (io.reactivex.rxjava3.core.Maybe) where Java code
// holds one: the Maybes the sources build under minified names (pi.d_2.s, pi.c_2) are of this type.
package ei;

import io.reactivex.rxjava3.core.Maybe;

public abstract class l_2<T> extends Maybe<T> {
}
