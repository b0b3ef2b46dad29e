// Stands in for the minified name the sources give kotlin.jvm.functions.Function0.
package rj;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
}
