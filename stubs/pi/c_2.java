// Stands in for the minified name the sources give RxJava's MaybeJust
// (io.reactivex.rxjava3.internal.operators.maybe.MaybeJust): a Maybe of one value, which hands every subscriber on to
// a MaybeJust of that value (emits it, then ends).
package pi;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeJust;

public final class c_2<T> extends ei.l_2<T> {
    private final MaybeJust<T> just;

    public c_2(T value) {
        this.just = new MaybeJust<>(value);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        just.subscribe(observer);
    }
}
