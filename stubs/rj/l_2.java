// Stands in for the minified name the sources give kotlin.jvm.functions.Function1.
package rj;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {
}
