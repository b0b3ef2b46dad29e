// Stands in for the minified name the sources give RxJava's MaybeEmpty
// (io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty): s is the empty Maybe, which hands every subscriber on
// to MaybeEmpty.INSTANCE (completes at once).
package pi;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

public final class d_2 extends ei.l_2<Object> {
    public static final d_2 s = new d_2();

    private d_2() {
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        MaybeEmpty.INSTANCE.subscribe(observer);
    }
}
