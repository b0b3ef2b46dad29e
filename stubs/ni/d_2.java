// Stands in for the minified name the sources give RxJava's CompletableEmpty
// (io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty): a is its INSTANCE, the completable that
// completes at once.
package ni;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

public final class d_2 {
    public static final Completable a = CompletableEmpty.INSTANCE;

    private d_2() {
    }
}
